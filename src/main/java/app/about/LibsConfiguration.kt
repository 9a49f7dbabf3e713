package app.about

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Singleton. The constructor is private, and the only instance comes from the companion's
 * instance.
 */
class LibsConfiguration private constructor() {

    val e: c_2? = null

    val f: e_2? = null

    val d: d_2? = null

    val b: RecyclerView.f_2? = null

    val c: a_2? = null

    interface d_2 {
        fun a(holder: com.mikepenz.aboutlibraries.ui.a.a_2.a_3)
        fun a(holder: com.mikepenz.aboutlibraries.ui.a.h_2.a_2)
    }

    interface e_2 {
        fun a(view: View): View

        fun b(view: View): View
    }

    interface c_2 {
        fun a(view: View)
        fun a(view: View, item: c.e.a.b.a_2): Boolean
        fun a(view: View, state: c.e.a.c_2.d_2): Boolean
        fun b(view: View): Boolean
        fun b(view: View, item: c.e.a.b.a_2): Boolean
        fun c(view: View, item: c.e.a.b.a_2): Boolean
        fun d(view: View, item: c.e.a.b.a_2): Boolean
        fun e(view: View, item: c.e.a.b.a_2): Boolean
        fun f(view: View, item: c.e.a.b.a_2): Boolean
    }

    companion object {
        /**
         * Lazy over b_2.a, which is created once on first access, so every caller shares one
         * configuration.
         */
        val instance by lazy { b_2.a }

    }

    // Holds the single shared configuration
    private object b_2 {
        val a = LibsConfiguration()
    }

}
