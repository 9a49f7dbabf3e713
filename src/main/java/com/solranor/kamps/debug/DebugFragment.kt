/*
 * Builds the view through the factory and hands it to the presenter in onCreateView. The presenter
 * subscribes in onStart and unsubscribes in onStop, so button clicks reach it only while the
 * fragment is started.
 */
package com.solranor.kamps.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class DebugFragment(private val debugViewFactory: DebugViewFactory, private val controller: DebugPresenter) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = debugViewFactory.createView(inflater, container)
        controller.attachView(view)
        return view.containerView
    }

    override fun onStart() {
        super.onStart()

        controller.start()
    }

    override fun onStop() {
        super.onStop()

        controller.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
