/*
 * Declares a wrapped view that lets listeners be attached and detached.
 */
package app.ui.holder

import android.view.View

interface ListenerContainer<ListenerType>{

    val containerView: View

    fun addListener(listener: ListenerType)
    fun removeListener(listener: ListenerType)
}
