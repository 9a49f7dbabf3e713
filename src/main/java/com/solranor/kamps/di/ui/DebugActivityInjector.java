/*
 * Declares a single method that accepts a DebugActivity to be injected.
 */
package com.solranor.kamps.di.ui;

import com.solranor.kamps.mvc.debug.DebugActivity;

public interface DebugActivityInjector {

    void inject(DebugActivity activity);

}
