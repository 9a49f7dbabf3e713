/*
 * Wires the debug screen. A DebugPresenter holding a Bindable navigator and a DebugViewFactory are
 * passed into DebugFragment, which is returned typed as plain Fragment.
 */
package com.solranor.kamps.di.ui

import androidx.fragment.app.Fragment
import app.ui.holder.Bindable
import com.solranor.kamps.debug.DebugFragment
import com.solranor.kamps.debug.DebugPresenter
import com.solranor.kamps.debug.DebugViewFactory

internal class DebugModule {

    fun createDebugViewFactory() = DebugViewFactory()

    fun createDebugFragment(debugViewFactory: DebugViewFactory, debugController: DebugPresenter): Fragment =
            DebugFragment(
                    debugViewFactory,
                    debugController
                         )

    fun createDebugController(screenNavigator: Bindable) =
            DebugPresenter(
                    screenNavigator
                          )
}
