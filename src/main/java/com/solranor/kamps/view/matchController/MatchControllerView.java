/*
 * Contract that MatchControllerPresenter drives: show the list for a round, set the title, and
 * toggle the header and arrows. Extending Callback adds execute.
 */
package com.solranor.kamps.view.matchController;

import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.core.data.interfaces.PhaseInterface;
import com.solranor.kamps.callback.Callback;

public interface MatchControllerView extends Callback {
	void showPhase(KampInterface kamp, PhaseInterface phase, boolean isSimulador, int matchCount);

	void setRodadaTitle(String rodadaTitle);

	void setPreviousVisible(boolean visible);

	void setRodadaHeaderVisible(boolean visible);

	void setNextVisible(boolean visible);
}
