/*
 * Wraps a map from fragment class to Provider in a MapFragmentFactory, so fragments are created by
 * looking up their class in that map.
 */
package com.solranor.kamps.di.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import javax.inject.Provider
import com.solranor.kamps.navigation.MapFragmentFactory

internal class FragmentFactoryModule {

    fun createFragmentFactory(fragmentCreators: Map<Class<out Fragment>, Provider<Fragment>>): FragmentFactory =
            MapFragmentFactory(fragmentCreators)
}
