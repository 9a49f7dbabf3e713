/*
 * The operations a list screen asks of its presenter: refresh, scroll to top, and detach.
 */
package com.solranor.kamps.view.common;

public interface ListPresenter {

    void detach();

    void refresh();

    void scrollToTop();
}
