/*
 * Defines a single action with no arguments and no result, invoked through execute.
 */
package com.solranor.kamps.callback;

public interface Callback {
    void execute();
}
