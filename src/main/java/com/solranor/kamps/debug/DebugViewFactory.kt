/*
 * Creates the concrete DebugViewImpl so callers only depend on the DebugView interface.
 */
package com.solranor.kamps.debug

import android.view.LayoutInflater
import android.view.ViewGroup

class DebugViewFactory {
    fun createView(inflater: LayoutInflater, group: ViewGroup?): DebugView {
        return DebugViewImpl(inflater, group)
    }
}
