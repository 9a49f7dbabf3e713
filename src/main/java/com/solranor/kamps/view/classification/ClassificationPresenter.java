/*
 * Decides what the classification screen shows and drives the fragment through ClassificationView.
 * start looks up the kamp and builds the phase, sets up the phase controller, and fills the
 * container. A points-table phase gets standings; any other phase, or none, gets a match list.
 * refresh applies the saved column preferences to the header row and the info menu. The column
 * dialog writes the user's changes to AppPreferences and redraws only if something changed. reset
 * clears the state and swaps in NullClassificationView, so calls after the fragment's view is gone
 * do nothing.
 */
package com.solranor.kamps.view.classification;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.solranor.core.data.Phase;
import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.core.data.interfaces.PhaseInterface;
import com.solranor.kamps.R;
import com.solranor.kamps.database.realm.PhaseRepository;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.shortcuts.update.PhaseTaskQueue;
import com.solranor.kamps.storage.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class ClassificationPresenter implements ClassificationPresenterContract {

    /**
     * kamp, phase and simulator are set together by start and cleared by reset.
     */
    private KampInterface kamp;
    private PhaseInterface phase;
    private boolean simulator;
    private Context context;
    private AppPreferences displayOptions;
    private PhaseTaskQueue phaseStore;
    private PhaseRepository phaseRepository;
    private KampStore kampRepository;
    /**
     * Starts as the do-nothing view, so calls made before start have no effect.
     */
    private ClassificationView view = new NullClassificationView();

    /**
     * The view is not a constructor argument; it arrives later through start.
     */
    public ClassificationPresenter(Context context, AppPreferences displayOptions, PhaseTaskQueue phaseStore, PhaseRepository phaseRepository, KampStore kampRepository) {
        this.context = context;
        this.displayOptions = displayOptions;
        this.phaseStore = phaseStore;
        this.phaseRepository = phaseRepository;
        this.kampRepository = kampRepository;
    }

    /**
     * A phase number of -1 is the fragment's default for no phase. Example with lastPhaseNumber 3: a
     * value of 1 hides only previous, 3 hides only next, and 2 shows both.
     */
    private void updatePhaseNavigation(long lastPhaseNumber) {
        // With no phase, or phase number -1, both arrows are hidden in the else branch.
        if (phase != null && phase.getPhaseNumber() != -1) {
            if (phase.getPhaseNumber() == 1) {
                view.setPreviousFaseVisible(false);
            } else {
                view.setPreviousFaseVisible(true);
            }
            if (phase.getPhaseNumber() == lastPhaseNumber) {
                view.setNextFaseVisible(false);
            } else {
                view.setNextFaseVisible(true);
            }
        } else {
            view.setPreviousFaseVisible(false);
            view.setNextFaseVisible(false);
        }
    }

    /**
     * The value from getLastPhaseUpdate is used as the last phase number. At 1 or below there is
     * nothing to move between, so the controller is hidden. At 3 it is shown and navigation is
     * computed against 3. With no kamp, the controller is hidden.
     */
    private void refreshPhaseCount() {
        if (kamp != null) {
            long lastPhaseUpdate = phaseRepository.getLastPhaseUpdate(kamp);
            if (lastPhaseUpdate <= 1) {
                view.setControllerVisible(false);
            } else {
                view.setControllerVisible(true);
                showPhaseName(lastPhaseUpdate);
            }
        } else {
            view.setControllerVisible(false);
        }
    }

    /**
     * Header columns follow the saved preferences only for points-table phases. Other phases hide
     * the whole header row. A null phase leaves the header as it was.
     */
    private void applyStatsVisibility() {
        if (phase != null ) {
            if (phase.isPontosCorridos()) {
                view.setHeaderTableVisible(true);

                // In the simulator, aproveitamento and variacao are hidden even when their
                // preferences are on, because the simulator dialog cannot change them.
                view.setStatsColumnsVisible(displayOptions.isMatchesHeader(),
                        displayOptions.isAproveitamentoHeader() && !simulator, displayOptions.isWinsHeader(),
                        displayOptions.isSaldoDeGoalsHeader(), displayOptions.isDefeatsHeader(),
                        displayOptions.isDrawsHeader(), displayOptions.isGoalsConHeader(),
                        displayOptions.isGoalsProHeader(), displayOptions.isVariacaoHeader() && !simulator);
            } else {
                view.setHeaderTableVisible(false);
            }
        }

        // The info menu item follows the same points-table test, and it is hidden when there is no
        // phase.
        if (phase != null && phase.isPontosCorridos()) {
            view.setInfoMenuItemVisible(true);
        } else {
            view.setInfoMenuItemVisible(false);
        }
    }

    /**
     * The view is assigned first, so the calls below reach the fragment. kamp and phase must be
     * set before refreshPhaseCount reads them. Both lookups get the same name and simulator flag.
     */
    public void start(ClassificationView view, String phaseName, int phaseNumber, boolean isSimulator) {
        this.view = view;
        kamp = kampRepository.findKamp(phaseName, isSimulator);
        phase = phaseRepository.createPhase(phaseName, phaseNumber, isSimulator);
        simulator = isSimulator;
        refreshPhaseCount();
        displayPhase(true);
    }

    /**
     * The fragment calls this from onDestroyView, before its views are unbound.
     */
    public void reset() {
        view = new NullClassificationView();
        kamp = null;
        phase = null;
        simulator = false;
    }

    /**
     * updateIfNecessary is true from start and false after a column change. So only the first
     * display asks for fresh data, and only outside the simulator.
     */
    private void displayPhase(boolean updateIfNecessary) {
        if (phase != null) {
            if (phase.isPontosCorridos()) {
                view.showPhaseDetails(kamp, phase, simulator);
            } else {
                view.showGroupPhase(kamp, phase, simulator, -1);
            }
            if (!simulator && updateIfNecessary) {
                // The update queue accepts only the concrete Phase type; other PhaseInterface
                // values are shown but not updated.
                if (phase instanceof Phase) {
                    phaseStore.requestPhaseUpdate((Phase) phase);
                }
            }
        } else {
            // With no phase, a match list is still shown, built with a null phase.
            view.showGroupPhase(kamp, null, simulator, -1);
        }
    }

    /**
     * Called from the fragment's onCreateOptionsMenu, after the info menu item exists.
     */
    public void refresh() {
        applyStatsVisibility();
    }

    private void showPhaseName(long lastPhaseUpdate) {
        if (phase != null) {
            // A null or empty name both produce an empty label.
            if (TextUtils.isEmpty(phase.getName())) {
                view.setFaseText("");
            } else {
                view.setFaseText(phase.getName());
            }
        }

        // Runs even when phase is null; in that case updatePhaseNavigation hides both arrows.
        updatePhaseNavigation(lastPhaseUpdate);
    }

    /**
     * The dialog lists 7 columns in the simulator and 9 otherwise. Indexes 0 to 6 are shared, and
     * 7 and 8 exist only outside the simulator. The checked list starts from the saved
     * preferences, is edited as boxes toggle, and is compared with the preferences only when OK is
     * pressed.
     */
    public void showInfoSelectionDialog() {
        CharSequence[] items;
        boolean[] states;

        // items and states must stay the same length and order, since the dialog pairs them by
        // index.
        if (simulator) {
            items = new CharSequence[]{context.getString(R.string.matches), context.getString(R.string.wins),
                    context.getString(R.string.draws), context.getString(R.string.defeats),
                    context.getString(R.string.golsPro), context.getString(R.string.golsContra),
                    context.getString(R.string.saldoDeGols)};

            states = new boolean[]{displayOptions.isMatchesHeader(), displayOptions.isWinsHeader(),
                    displayOptions.isDrawsHeader(), displayOptions.isDefeatsHeader(),
                    displayOptions.isGoalsProHeader(), displayOptions.isGoalsConHeader(),
                    displayOptions.isSaldoDeGoalsHeader()};
        } else {
            items = new CharSequence[]{context.getString(R.string.matches), context.getString(R.string.wins),
                    context.getString(R.string.draws), context.getString(R.string.defeats),
                    context.getString(R.string.golsPro), context.getString(R.string.golsContra),
                    context.getString(R.string.saldoDeGols), context.getString(R.string.aproveitamento),
                    context.getString(R.string.variacao)};

            states = new boolean[]{displayOptions.isMatchesHeader(), displayOptions.isWinsHeader(),
                    displayOptions.isDrawsHeader(), displayOptions.isDefeatsHeader(),
                    displayOptions.isGoalsProHeader(), displayOptions.isGoalsConHeader(),
                    displayOptions.isSaldoDeGoalsHeader(), displayOptions.isAproveitamentoHeader(),
                    displayOptions.isVariacaoHeader()};
        }

        // Indexes follow the order of the dialog items
        final List<Integer> checked = new ArrayList<>();
        if (displayOptions.isMatchesHeader()) checked.add(0);
        if (displayOptions.isWinsHeader()) checked.add(1);
        if (displayOptions.isDrawsHeader()) checked.add(2);
        if (displayOptions.isDefeatsHeader()) checked.add(3);
        if (displayOptions.isGoalsProHeader()) checked.add(4);
        if (displayOptions.isGoalsConHeader()) checked.add(5);
        if (displayOptions.isSaldoDeGoalsHeader()) checked.add(6);
        if (!simulator) {
            if (displayOptions.isAproveitamentoHeader()) checked.add(7);
            if (displayOptions.isVariacaoHeader()) checked.add(8);
        }

        // The dialog uses the attached fragment's activity as its context.
        AlertDialog.Builder alert = new AlertDialog.Builder(view.getActivity(), R.style.MyDialogTheme);
        alert.setTitle(R.string.selectInfoToShow);

        // Each toggle reports the item index. The cast makes remove delete by value; remove with
        // an int would delete by position. Example: with checked [0, 6], unchecking item 6 must
        // remove the value 6, not position 6.
        alert.setMultiChoiceItems(items, states, (dialog, which, isChecked) -> {
            if (isChecked)
                checked.add(which);
            else if (checked.contains(which))
                checked.remove((Integer) which);
        });

        // Each column is written only when its checked state differs from the saved one, and any
        // write sets change. Example: matches saved on, checked is [8] outside the simulator.
        // Matches is then set off, variacao on, and change becomes true.
        alert.setPositiveButton(android.R.string.ok, (dialog, whichButton) -> {
            boolean change = false;
            if (checked.contains(0) && !displayOptions.isMatchesHeader()) {
                change = true;
                displayOptions.setMatchesHeader(true);
            } else if (!checked.contains(0) && displayOptions.isMatchesHeader()) {
                change = true;
                displayOptions.setMatchesHeader(false);
            }
            if (checked.contains(1) && !displayOptions.isWinsHeader()) {
                change = true;
                displayOptions.setWinsHeader(true);
            } else if (!checked.contains(1) && displayOptions.isWinsHeader()) {
                change = true;
                displayOptions.setWinsHeader(false);
            }
            if (checked.contains(2) && !displayOptions.isDrawsHeader()) {
                change = true;
                displayOptions.setDrawsHeader(true);
            } else if (!checked.contains(2) && displayOptions.isDrawsHeader()) {
                change = true;
                displayOptions.setDrawsHeader(false);
            }
            if (checked.contains(3) && !displayOptions.isDefeatsHeader()) {
                change = true;
                displayOptions.setDefeatsHeader(true);
            } else if (!checked.contains(3) && displayOptions.isDefeatsHeader()) {
                change = true;
                displayOptions.setDefeatsHeader(false);

            }
            if (checked.contains(4) && !displayOptions.isGoalsProHeader()) {
                change = true;
                displayOptions.setGoalsProHeader(true);
            } else if (!checked.contains(4) && displayOptions.isGoalsProHeader()) {
                change = true;
                displayOptions.setGoalsProHeader(false);
            }
            if (checked.contains(5) && !displayOptions.isGoalsConHeader()) {
                change = true;
                displayOptions.setGoalsConHeader( true);
            } else if (!checked.contains(5) && displayOptions.isGoalsConHeader()) {
                change = true;
                displayOptions.setGoalsConHeader(false);
            }
            if (checked.contains(6) && !displayOptions.isSaldoDeGoalsHeader()) {
                change = true;
                displayOptions.setSaldoDeGoalsHeader(true);
            } else if (!checked.contains(6) && displayOptions.isSaldoDeGoalsHeader()) {
                change = true;
                displayOptions.setSaldoDeGoalsHeader(false);
            }
            // The simulator dialog does not list these two columns
            if (!simulator) {
                if (checked.contains(7) && !displayOptions.isAproveitamentoHeader()) {
                    change = true;
                    displayOptions.setAproveitamentoHeader(true);
                } else if (!checked.contains(7) && displayOptions.isAproveitamentoHeader()) {
                    change = true;
                    displayOptions.setAproveitamentoHeader(false);
                }
                if (checked.contains(8) && !displayOptions.isVariacaoHeader()) {
                    change = true;
                    displayOptions.setVariacaoHeader(true);
                } else if (!checked.contains(8) && displayOptions.isVariacaoHeader()) {
                    change = true;
                    displayOptions.setVariacaoHeader(false);
                }
            }

            // Redraws only after a real change. The columns are reapplied and the child fragment
            // is replaced without asking for a data update.
            if (change) {
                applyStatsVisibility();
                displayPhase(false);
            }
        });

        // Cancel closes the dialog; the edited checked list is dropped and no preference is
        // written.
        alert.setNegativeButton(android.R.string.cancel, null);

        alert.create().show();
    }


}
