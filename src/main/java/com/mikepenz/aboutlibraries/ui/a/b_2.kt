/*
 * Forwards a click on the icon to the global configuration's listener, if one is set.
 */
package com.mikepenz.aboutlibraries.ui.a

import android.view.View

internal object b_2 : View.OnClickListener {
    override fun onClick(v: View) {
        com.mikepenz.aboutlibraries.LibsConfiguration.instance.listener?.onIconClicked(v)
    }
}
