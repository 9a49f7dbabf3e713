/*
 * Sets a DebugActivity's FragmentFactory. injectMembers asks the provider given at construction
 * for a value and hands it to the static setter, which callers can also use directly with a value
 * of their own.
 */
package com.solranor.kamps.mvc.debug;

import androidx.fragment.app.FragmentFactory;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Writes DebugActivity's fragmentFactory field directly, so that field must stay visible to this
 * package.
 */
public final class DebugActivityMembersInjector implements MembersInjector<DebugActivity> {
    @Override
    public void injectMembers(DebugActivity instance) {
        // Calls get() afresh on each injection, so the provider's current value is used.
        injectFragmentManager(instance, fragmentManager.get());
    }

    public static void injectFragmentManager(DebugActivity instance, FragmentFactory fragmentManager) {
        instance.fragmentFactory = fragmentManager;
    }

    private final Provider<FragmentFactory> fragmentManager;

    public DebugActivityMembersInjector(Provider<FragmentFactory> fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
