/*
 * Forwards debug button events to the Bindable: preferences calls bind and database calls unbind.
 * attachView must run before start or stop, or the lateinit view throws.
 */
package com.solranor.kamps.debug

import app.ui.holder.Bindable

class DebugPresenter(private val screenNavigation: Bindable) : DebugView.Listener {
    private lateinit var view: DebugView

    fun attachView(view: DebugView) {
        this.view = view
    }

    fun start() {
        view.addListener(this)
    }

    fun stop() {
        view.removeListener(this)
    }

    override fun onShowPreferences() {
        screenNavigation.bind()
    }

    override fun onShowDatabase() {
        screenNavigation.unbind()
    }
}
