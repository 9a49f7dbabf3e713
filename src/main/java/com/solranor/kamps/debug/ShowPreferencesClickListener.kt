/*
 * Passes a preferences button click on to every listener currently registered on the view.
 */
package com.solranor.kamps.debug

import android.view.View

internal class ShowPreferencesClickListener(private val view: DebugViewImpl) : View.OnClickListener {
    override fun onClick(view: View) {
        this@ShowPreferencesClickListener.view._listeners.forEach { it.onShowPreferences() }
    }
}
