/*
 * Declares a Serializable callback with an ItemAdapter hook and a no-argument method.
 */
package app.about

import java.io.Serializable

interface a_2 : Serializable {
    fun a(holder: com.mikepenz.fastadapter.adapters.ItemAdapter<*>)
    fun d()
}
