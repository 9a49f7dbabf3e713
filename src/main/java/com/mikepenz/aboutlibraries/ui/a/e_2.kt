package com.mikepenz.aboutlibraries.ui.a

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

internal class e_2(private val a: a_2, private val b: Context) : View.OnClickListener {
    override fun onClick(v: View) {
        // A listener returning true suppresses the default dialog, while a null listener counts as
        // unhandled.
        val handled = c.e.a.f_2.b.a().e()?.a(v, c.e.a.c_2.d_2.SPECIAL2) ?: false
        if (!handled && !TextUtils.isEmpty(a.d().f())) {
            try {
                val dialogBuilder = AlertDialog.Builder(b)
                dialogBuilder.setMessage(Html.fromHtml(a.d().f()))
                val dialog = dialogBuilder.create()
                dialog.show()
                // Links in the HTML become clickable only once the movement method is set, and the
                // message view exists only after show().
                val view = dialog.findViewById<View>(android.R.id.message) as TextView?
                view?.movementMethod = LinkMovementMethod.getInstance()
            } catch (ex: Exception) {
            }
        }
    }
}
