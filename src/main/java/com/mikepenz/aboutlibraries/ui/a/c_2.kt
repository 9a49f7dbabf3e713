package com.mikepenz.aboutlibraries.ui.a

import android.view.View

internal object c_2 : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // The long press stays unconsumed when there is no listener or its result is null.
        return c.e.a.f_2.b.a().e() != null && (c.e.a.f_2.b.a().e()?.b(v) ?: false)
    }
}
