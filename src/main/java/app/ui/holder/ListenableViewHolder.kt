/*
 * Stores listeners for a wrapped view in a set, so adding the same listener twice keeps one entry
 * and removing an absent listener does nothing.
 */
package app.ui.holder

import android.view.View

abstract class ListenableViewHolder<ListenerType>(override val containerView: View) : ListenerContainer<ListenerType> {

    private val listeners = mutableSetOf<ListenerType>()

    override fun removeListener(listener: ListenerType) {
        listeners.remove(listener)
    }

    override fun addListener(listener: ListenerType) {
        listeners.add(listener)
    }

    /**
     * Returns a copy of the set, in insertion order, so a listener can add or remove itself while
     * a caller iterates this snapshot.
     */
    val _listeners: Set<ListenerType>
        get() = listeners.toSet()

}
