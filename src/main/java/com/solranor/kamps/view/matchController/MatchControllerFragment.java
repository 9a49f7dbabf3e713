/*
 * Hosts the round navigation header for a match phase and puts a MatchListFragment for the chosen
 * round into its child container. The fragment itself is the MatchControllerView:
 * MatchControllerPresenter decides the round, the header visibility and the arrow visibility, then
 * calls back into the setters and showPhase. A click on an arrow steps one round. A long press
 * starts a self-reposting RepeatRunnable that keeps stepping until a touch up or cancel clears the
 * pressed flag. Tapping the title syncs to the phase's current round. Views and presenter are
 * wired in onCreateView and torn down in onDestroyView.
 */
package com.solranor.kamps.view.matchController;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.core.data.interfaces.PhaseInterface;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.R;
import com.solranor.kamps.callback.Callback;
import com.solranor.kamps.match.MatchListFragment;

public class MatchControllerFragment extends Fragment implements Callback, MatchControllerView {

    View rodadaHeader;
    TextView textViewRodada;
    TextView previousRodada;
    TextView nextRodada;

    MatchControllerPresenter presenter;

    /**
     * Bound to the looper of the thread that creates the fragment; it carries the repeat loop, and
     * onDestroyView drains it.
     */
    private final Handler handler = new Handler();
    /**
     * Pressed flags read by RepeatRunnable; each stays true from a long press until that button's
     * touch up or cancel, or until the view is destroyed.
     */
    private boolean isNextLongPressed = false;
    private boolean isPreviousLongPressed = false;

    public MatchControllerFragment() {}

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.match_controller_fragment, container, false);
        // Binding and injection must come before attach, because attach calls the view setters
        // straight away and those use the bound fields; attach itself is reached through the
        // injected presenter.
        unbinder = ButterKnife.bind(this, rootView);
        ((MyApp) getActivity().getApplication()).getApplicationComponent().inject(this);
        // Defaults when no arguments bundle is present: null kamp name, phase number -1, not
        // simulator.
        String kampName = null;
        int numberOfTeams = -1;
        boolean isSimulador = false;
        if (getArguments() != null) {
            kampName = getArguments().getString("KAMP_NAME", null);
            numberOfTeams = getArguments().getInt("PHASE_NUMBER", -1);
            isSimulador = getArguments().getBoolean("IS_SIMULADOR", false);
        }
        presenter.attach(this, kampName, numberOfTeams, isSimulador);
        return rootView;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void execute() {
        // Forwards execute to whatever fragment sits in the container, normally the list placed
        // there by showPhase, if it implements Callback; isAdded skips the call when this fragment
        // is detached.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (isAdded() && fragment instanceof Callback) {
            ((Callback)fragment).execute();
        }
    }

    @Override
    public void showPhase(KampInterface kamp, PhaseInterface phase, boolean simulator, int rodada) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Each round change replaces the child list with a new instance, and commit schedules the
        // swap rather than running it at once.
        transaction.replace(R.id.fragmentContainer, MatchListFragment.newInstance(kamp, phase, simulator, rodada));
        transaction.commit();
    }

    @Override
    public void setRodadaHeaderVisible(boolean visible) {
        // GONE takes the header out of the layout entirely; this is used for phases without round
        // navigation.
        rodadaHeader.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRodadaTitle(String rodadaTitle) {
        textViewRodada.setText(rodadaTitle);
    }

    @Override
    public void setPreviousVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the arrow's space, so the title does not shift when
        // either end is reached.
        previousRodada.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setNextVisible(boolean visible) {
        nextRodada.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public static MatchControllerFragment newInstance(KampInterface kamp, PhaseInterface phase, boolean isSimulador) {
        MatchControllerFragment fragment = new MatchControllerFragment();
        Bundle args = new Bundle();
        // A null kamp or phase is stored as a null name or phase number -1, the same defaults
        // onCreateView falls back to; the keys must match the ones read there.
        args.putString("KAMP_NAME", kamp != null ? kamp.getName() : null);
        args.putInt("PHASE_NUMBER", phase != null ? phase.getPhaseNumber() : -1);
        args.putBoolean("IS_SIMULADOR", isSimulador);
        fragment.setArguments(args);
        return fragment;
    }

    public void nextRodadaClicked() {
        presenter.next();
    }

    public boolean nextRodadaLongClicked() {
        isNextLongPressed = true;
        // Posts the first step at once, and RepeatRunnable then reposts itself every 50 ms while
        // the flag holds.
        handler.post(new RepeatRunnable());
        // Returning true consumes the long press, so the click listener does not also fire on
        // release and add one more step.
        return true;
    }

    public boolean nextRodadaTouched(MotionEvent event) {
        // Releasing or cancelling the touch clears the flag, so the next queued RepeatRunnable
        // finds it false and the chain ends.
        if (event.getAction() == MotionEvent.ACTION_UP ||
                event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (isNextLongPressed) {
                isNextLongPressed = false;
            }
        }
        // Returning false leaves the event unconsumed, so click and long-click detection still
        // run.
        return false;
    }

    public void previousRodadaClicked() {
        presenter.previous();
    }

    public boolean previousRodadaLongClicked() {
        isPreviousLongPressed = true;
        handler.post(new RepeatRunnable());
        return true;
    }

    public boolean previousRodadaTouched(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP ||
                event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (isPreviousLongPressed) {
                isPreviousLongPressed = false;
            }
        }
        return false;
    }

    // Keeps stepping every 50 ms while a navigation button is held down.
    private class RepeatRunnable implements Runnable {

        @Override
        public void run() {
            // If both flags are set, only next steps. A fresh instance is scheduled only after a
            // step, so once the flags are cleared the loop stops within one interval.
            if (isNextLongPressed) {
                presenter.next();
                handler.postDelayed(new RepeatRunnable(), 50);
            } else if (isPreviousLongPressed) {
                presenter.previous();
                handler.postDelayed(new RepeatRunnable(), 50);
            }
        }

    }

    public void rodadaClicked() {
        // Jumps to the phase's current round or, if that round is already shown, re-runs execute
        // on the child list.
        presenter.syncToPhaseRodada();
    }

    @Override
    public void onDestroyView() {
        // The repeat loop is stopped and the presenter reset before unbind clears the header
        // fields.
        isNextLongPressed = false;
        isPreviousLongPressed = false;
        // A null token removes every pending callback and message, including any queued
        // RepeatRunnable.
        handler.removeCallbacksAndMessages(null);
        // After reset the presenter talks to EmptyMatchControllerView, so a later presenter call
        // can no longer reach the text views that unbind nulls.
        presenter.reset();
        unbinder.unbind();
        super.onDestroyView();
    }

}
