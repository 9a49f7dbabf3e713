/*
 * Holds the selected kamp, phase, simulator flag and shown round, and drives a MatchControllerView
 * from them. attach must be called first: until then, and again after reset, the view is a no-op
 * EmptyMatchControllerView and phase is null. next and previous step the round between 1 and
 * phase.getRoundCount(), and syncToPhaseRodada jumps to the phase's current round. Each move
 * refreshes the title and arrows, then pushes the state to showPhase. A round of -1 means the
 * phase has no round navigation.
 */
package com.solranor.kamps.view.matchController;

import android.content.Context;

import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.core.data.interfaces.PhaseInterface;
import com.solranor.kamps.R;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.PhaseRepository;

public class MatchControllerPresenter implements Presenter {
	private MatchControllerView view = new EmptyMatchControllerView();
	private KampInterface kamp;
	private PhaseInterface phase;
	private boolean simulator;
	private int rodada;
	private Context context;
	private PhaseRepository phaseRepository;
	private KampStore kampRepository;

	public MatchControllerPresenter(Context context, PhaseRepository phaseRepository, KampStore kampRepository) {
		this.context = context;
		this.phaseRepository = phaseRepository;
		this.kampRepository = kampRepository;
	}

	private void updateRodadaText() {
		// A round of -1 leaves the title as it was, but the arrows are still refreshed.
		if (rodada != -1) {
			view.setRodadaTitle(String.format(context.getString(R.string.rodada), rodada));
		}
		updateButtons();
	}

	private void updateButtons() {
		// Previous hides at round 1 or below. Next hides once the round reaches phase.getRoundCount().
		// Example: with order 5, round 5 shows only previous.
		if (rodada <= 0) {
			view.setPreviousVisible(false);
			view.setNextVisible(true);
		} else if (rodada == 1) {
			view.setPreviousVisible(false);
			view.setNextVisible(true);
		} else if ((phase != null && rodada == phase.getRoundCount()) || (phase != null && rodada > phase.getRoundCount())) {
			view.setPreviousVisible(true);
			view.setNextVisible(false);
		} else {
			view.setPreviousVisible(true);
			view.setNextVisible(true);
		}
	}

	private void pushState() {
		view.showPhase(kamp, phase, simulator, rodada);
	}

	public void attach(MatchControllerView view, String kampName, int phaseNumber, boolean isSimulator) {
		this.view = view;
		// Both lookups take the name and simulator flag from the fragment arguments, so the name
		// may be null and the phase number -1.
		this.kamp = kampRepository.findKamp(kampName, isSimulator);
		this.phase = phaseRepository.createPhase(kampName, phaseNumber, isSimulator);
		this.simulator = isSimulator;
		if (phase != null && phase.isPontosCorridos()) {
			view.setRodadaHeaderVisible(true);
			// Starts at the phase's current round, the same value syncToPhaseRodada jumps back to.
			rodada = phase.getCurrentRound();
			updateRodadaText();
		} else {
			view.setRodadaHeaderVisible(false);
			rodada = -1;
		}
		// State is pushed even without round navigation, so the list is still shown, with round
		// -1.
		pushState();
	}

	public void next() {
		if (phase == null) {
			return;
		}
		// phase.getRoundCount() is the upper bound. At that round, next does nothing.
		if (rodada < phase.getRoundCount()) {
			rodada++;
			updateRodadaText();
			pushState();
		}
	}

	public void syncToPhaseRodada() {
		if (phase == null || !phase.isPontosCorridos()) {
			return;
		}
		int currentRound = phase.getCurrentRound();
		// A current round of -1 leaves the shown round untouched.
		if (currentRound == -1) {
			return;
		}
		// Example: with round 4 shown and current round 7, the presenter jumps to 7 and reloads.
		// With round 7 shown and current round 7, nothing moves and execute reaches the list
		// through the view.
		if (currentRound != rodada) {
			rodada = currentRound;
			updateRodadaText();
			pushState();
		} else {
			view.execute();
		}
	}

	public void reset() {
		view = new EmptyMatchControllerView();
		kamp = null;
		phase = null;
		simulator = false;
		rodada = -1;
	}

	public void previous() {
		// The lower bound is 1, so nothing happens at -1 or 1. No phase check is needed, since
		// updateButtons checks phase for null itself.
		if (rodada > 1) {
			rodada--;
			updateRodadaText();
			pushState();
		}
	}
}
