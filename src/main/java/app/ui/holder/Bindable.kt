/*
 * Declares a bind and unbind pair that takes no arguments and returns nothing.
 */
package app.ui.holder

interface Bindable {

    fun bind()
    fun unbind()

}
