/*
 * Contract for the debug screen, whose listeners receive its two button events.
 */
package com.solranor.kamps.debug

import app.ui.holder.ListenerContainer

interface DebugView : ListenerContainer<DebugView.Listener> {
    interface Listener {
        fun onShowPreferences()
        fun onShowDatabase()
    }
}
