/*
 * No-op MatchControllerView that the presenter holds before attach and again after reset, so
 * presenter calls made without a live fragment view change nothing on screen. Every method,
 * including execute, has an empty body.
 */
package com.solranor.kamps.view.matchController;

import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.core.data.interfaces.PhaseInterface;

public class EmptyMatchControllerView implements MatchControllerView {

	@Override
	public void showPhase(KampInterface kamp, PhaseInterface phase, boolean isSimulador, int matchCount) {
	}

	@Override
	public void setRodadaTitle(String rodadaTitle) {
	}

	@Override
	public void setPreviousVisible(boolean visible) {
	}

	@Override
	public void setRodadaHeaderVisible(boolean visible) {
	}

	@Override
	public void setNextVisible(boolean visible) {
	}

	@Override
	public void execute() {

	}
}
