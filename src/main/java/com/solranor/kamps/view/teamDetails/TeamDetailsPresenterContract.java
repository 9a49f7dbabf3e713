/*
 * Marker interface implemented by TeamDetailsPresenter; it declares no methods.
 */
package com.solranor.kamps.view.teamDetails;

public interface TeamDetailsPresenterContract {
}
