/*
 * Inflates the debug layout without attaching it to the parent, then finds its two buttons. It
 * wires each button to a click listener that notifies every registered DebugView.Listener.
 */
package com.solranor.kamps.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import app.res.IdRes
import app.res.LayoutRes
import app.ui.holder.ListenableViewHolder

class DebugViewImpl(inflater: LayoutInflater, group: ViewGroup?) :
    ListenableViewHolder<DebugView.Listener>(inflater.inflate(LayoutRes.debug_view, group, false)), DebugView {
    /**
     * The !! makes construction throw NullPointerException if the layout lacks this id.
     */
    private val showDbButton: Button = containerView.findViewById(IdRes.showDbButton)!!
    private val showPreferencesButton: Button = containerView.findViewById(IdRes.showSharedPreferencesButton)!!

    /**
     * Runs after both button fields are set, so the listeners attach to the inflated buttons.
     */
    init {
        showDbButton.setOnClickListener(ShowDatabaseClickListener(this))
        showPreferencesButton.setOnClickListener(ShowPreferencesClickListener(this))
    }
}
