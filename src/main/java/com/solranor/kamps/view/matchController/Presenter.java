/*
 * Empty marker interface with no methods; MatchControllerPresenter implements it.
 */
package com.solranor.kamps.view.matchController;

public interface Presenter {
}
