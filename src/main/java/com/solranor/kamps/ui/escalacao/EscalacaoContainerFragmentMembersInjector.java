/*
 * Static hook that sets EscalacaoContainerFragment's package-private prefs field; no provider is
 * held here.
 */
package com.solranor.kamps.ui.escalacao;

import com.solranor.kamps.storage.preferences.AppPreferences;

public final class EscalacaoContainerFragmentMembersInjector {
    public static void injectPrefs(EscalacaoContainerFragment instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
}
