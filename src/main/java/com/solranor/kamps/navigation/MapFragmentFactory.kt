/*
 * Creates fragments through a class-to-Provider map. instantiate loads the class from its name,
 * finds the matching Provider, and returns what get() yields.
 */
package com.solranor.kamps.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import javax.inject.Provider

class MapFragmentFactory(private val fragmentCreatorMap: Map<Class<out Fragment>, Provider<Fragment>>): FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val clazz = loadFragmentClass(classLoader, className)

        // Lookup uses the exact loaded class. A class with no entry, including a subclass of a
        // registered fragment, fails with IllegalArgumentException and gets no default
        // construction.
        val creator = fragmentCreatorMap[clazz]
                        ?: throw IllegalArgumentException("Unknown fragment class $clazz")
        return try {
            // Any exception thrown by the provider is rethrown as a RuntimeException, with the
            // original kept as its cause.
            creator.get()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
