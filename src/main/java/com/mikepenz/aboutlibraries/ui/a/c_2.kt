/*
 * Handles a long press on the icon by asking the global configuration's listener, if one is set.
 */
package com.mikepenz.aboutlibraries.ui.a

import android.view.View

internal object c_2 : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // True only when a listener exists and reports that it consumed the long press. Otherwise
        // false, so the view's default long-press handling goes on.
        return com.mikepenz.aboutlibraries.LibsConfiguration.instance.listener != null && (com.mikepenz.aboutlibraries.LibsConfiguration.instance.listener?.onIconLongClicked(v) ?: false)
    }
}
