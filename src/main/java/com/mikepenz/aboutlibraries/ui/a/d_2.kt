/*
 * Handles a click on the first special button. The configured listener gets the first chance to
 * handle it. If it doesn't, an HTML dialog shows the header item's builder description for that
 * button.
 */
package com.mikepenz.aboutlibraries.ui.a

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

internal class d_2(private val a: com.mikepenz.aboutlibraries.ui.item.HeaderItem, private val b: Context) : View.OnClickListener {
    override fun onClick(v: View) {
        // With no listener set, handled falls back to false, so the dialog path runs.
        val handled = com.mikepenz.aboutlibraries.LibsConfiguration.instance.listener?.onExtraClicked(v, com.mikepenz.aboutlibraries.Libs.SpecialButton.SPECIAL1) ?: false
        // TextUtils.isEmpty counts both null and "" as empty, so a missing description shows
        // nothing.
        if (!handled && !TextUtils.isEmpty(a.libsBuilder.aboutAppSpecial1Description)) {
            // Any exception while building or showing the dialog is caught and dropped, so the
            // click then has no visible effect.
            try {
                val dialogBuilder = AlertDialog.Builder(b)
                dialogBuilder.setMessage(Html.fromHtml(a.libsBuilder.aboutAppSpecial1Description))
                val dialog = dialogBuilder.create()
                dialog.show()
                // The message TextView can only be looked up after show(). LinkMovementMethod
                // makes the HTML links in it tappable.
                val view = dialog.findViewById<View>(android.R.id.message) as TextView?
                view?.movementMethod = LinkMovementMethod.getInstance()
            } catch (ex: Exception) {
            }
        }
    }
}
