package app.about

import java.io.Serializable

/**
 * Serializable, so every field an implementation holds must be serializable too.
 */
interface a_2 : Serializable {
    fun a(holder: c.e.b.a.a_2<*>)
    fun d()
}
