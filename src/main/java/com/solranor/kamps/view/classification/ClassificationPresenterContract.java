/*
 * Declares no methods; the presenter implements it.
 */
package com.solranor.kamps.view.classification;

public interface ClassificationPresenterContract {
}
