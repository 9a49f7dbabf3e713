/*
 * Stores in Realm a real Phase tied to a KampSimulado, so that each saved simulation has its own
 * phase records. Every PhaseInterface data method except getKamp forwards to the wrapped Phase, so
 * a null phase makes them throw NullPointerException. getKamp returns the owning simulation, not
 * anything from the Phase. The constants are Realm field paths used to filter phases by number, by
 * the owning simulation's name or by the current flag.
 */
package com.solranor.core.data.simulado;

import com.solranor.core.data.Phase;
import com.solranor.core.data.interfaces.PhaseInterface;

import io.realm.RealmObject;

import java.util.Date;

public class PhaseSimulado extends RealmObject implements PhaseInterface {

    public static final String PHASE_PHASE_NUMBER = "phase.phaseNumber";
    /**
     * Ends at the KampSimulado primary key, so filtering on it picks out the phases of a single
     * saved simulation.
     */
    public static final String KAMP_SIMULADO_NAME = "kampSimulado.name";
    public static final String PHASE_CURRENT = "phase.current";

    private KampSimulado kampSimulado;
    private Phase phase;

    @Override
    public int getCurrentRound() {
        return getPhase().getCurrentRound();
    }

    @Override
    public Date getStartDate() {
        return getPhase().getStartDate();
    }

    @Override
    public Date getEndDate() {
        return getPhase().getEndDate();
    }

    @Override
    public int getPhaseNumber() {
        return getPhase().getPhaseNumber();
    }

    @Override
    public boolean isPontosCorridos() {
        return getPhase().isPontosCorridos();
    }

    @Override
    public String getName() {
        return getPhase().getName();
    }

    @Override
    public int getRoundCount() {
        return getPhase().getRoundCount();
    }

    @Override
    public KampSimulado getKamp() {
        // Returns the stored kampSimulado link; it is null if none was set.
        return getKampSimulado();
    }

    /**
     * Realm needs a no-argument constructor to create instances.
     */
    public PhaseSimulado() {
    }

    public PhaseSimulado(KampSimulado kampSimulado, Phase phase) {
        this.setKampSimulado(kampSimulado);
        this.setPhase(phase);
    }

    public KampSimulado getKampSimulado() {
        return kampSimulado;
    }

    public void setPhase(Phase phase) {
        this.phase = phase;
    }

    public void setKampSimulado(KampSimulado kampSimulado) {
        this.kampSimulado = kampSimulado;
    }

    public Phase getPhase() {
        return phase;
    }
}
