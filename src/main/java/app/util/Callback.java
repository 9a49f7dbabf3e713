/*
 * Two-outcome completion listener: onSuccess takes nothing, onFailure receives a Throwable.
 */
package app.util;

public interface Callback {
    void onSuccess();
    void onFailure(Throwable throwable);
}
