@file:JvmName("g_2")

package com.mikepenz.aboutlibraries.ui.a

import android.content.Context

/**
 * Runs the Iconics setup for the given context and returns the same font object.
 */
fun a(library: com.mikepenz.iconics.a_2.a_3, context: Context): com.mikepenz.iconics.a_2.a_3 {
    library.b(context)

    return library
}

private fun com.mikepenz.iconics.a_2.a_3.b(context: Context): com.mikepenz.iconics.a_2.a_3 {
    // Setup uses only the context; the receiver is returned unchanged for chaining.
    com.mikepenz.iconics.a_2.a(context)

    return this
}
