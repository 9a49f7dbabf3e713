@file:JvmName("g_2")

package com.mikepenz.aboutlibraries.ui.a

import android.content.Context

/**
 * Runs the Iconics setup for the given context and returns the same font object.
 */
fun a(library: com.mikepenz.iconics.Iconics.Builder, context: Context): com.mikepenz.iconics.Iconics.Builder {
    library.b(context)

    return library
}

private fun com.mikepenz.iconics.Iconics.Builder.b(context: Context): com.mikepenz.iconics.Iconics.Builder {
    // Setup uses only the context; the receiver is returned unchanged for chaining.
    com.mikepenz.iconics.Iconics.init(context)

    return this
}
