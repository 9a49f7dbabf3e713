/*
 * View contract with three callbacks: show content, show an error, hide loading.
 */
package com.solranor.kamps.ui.list;

public interface MatchListView {

    void showContent();

    void showError();

    void hideLoading();
}
