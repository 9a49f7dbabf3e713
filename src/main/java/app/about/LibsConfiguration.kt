/*
 * Keeps one shared configuration for a RecyclerView screen that lists libraries. It holds an
 * optional item animator and optional hooks typed by the nested interfaces, whose methods take
 * views, aboutlibraries view holders, Library entries or SpecialButton values. The constructor is
 * private, so callers reach the single instance only through the companion property.
 */
package app.about

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LibsConfiguration private constructor() {

    val e: c_2? = null

    val f: e_2? = null

    val d: d_2? = null

    val b: RecyclerView.ItemAnimator? = null

    val c: a_2? = null

    interface d_2 {
        fun a(holder: com.mikepenz.aboutlibraries.ui.item.HeaderItem.ViewHolder)
        fun a(holder: com.mikepenz.aboutlibraries.ui.item.LibraryItem.ViewHolder)
    }

    interface e_2 {
        fun a(view: View): View

        fun b(view: View): View
    }

    interface c_2 {
        fun a(view: View)
        fun a(view: View, item: com.mikepenz.aboutlibraries.entity.Library): Boolean
        fun a(view: View, state: com.mikepenz.aboutlibraries.Libs.SpecialButton): Boolean
        fun b(view: View): Boolean
        fun b(view: View, item: com.mikepenz.aboutlibraries.entity.Library): Boolean
        fun c(view: View, item: com.mikepenz.aboutlibraries.entity.Library): Boolean
        fun d(view: View, item: com.mikepenz.aboutlibraries.entity.Library): Boolean
        fun e(view: View, item: com.mikepenz.aboutlibraries.entity.Library): Boolean
        fun f(view: View, item: com.mikepenz.aboutlibraries.entity.Library): Boolean
    }

    companion object {
        /**
         * Reading instance first initializes the private holder object b_2, which builds the one
         * LibsConfiguration. By lazy then caches that same reference for every later read.
         */
        val instance by lazy { b_2.a }

    }

    // Holds the single shared configuration
    private object b_2 {
        val a = LibsConfiguration()
    }

}
