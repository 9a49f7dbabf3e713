/*
 * Empty marker interface that MatchDetailPresenter implements.
 */
package com.solranor.kamps.view.matchDetail;

public interface MatchDetailScope {}
