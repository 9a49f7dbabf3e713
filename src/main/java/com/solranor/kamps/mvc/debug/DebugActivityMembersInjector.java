package com.solranor.kamps.mvc.debug;

import androidx.fragment.app.l;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Writes DebugActivity's fragmentManager field directly, so that field must stay visible to this
 * package.
 */
public final class DebugActivityMembersInjector implements MembersInjector<DebugActivity> {
    @Override
    public void injectMembers(DebugActivity instance) {
        // Each injection takes a value from the provider.
        injectFragmentManager(instance, fragmentManager.get());
    }

    public static void injectFragmentManager(DebugActivity instance, l fragmentManager) {
        instance.fragmentManager = fragmentManager;
    }

    private final Provider<l> fragmentManager;

    public DebugActivityMembersInjector(Provider<l> fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
