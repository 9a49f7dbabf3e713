package com.solranor.kamps.shortcuts.update;

import com.solranor.core.data.Phase;

import java.util.Date;

/**
 * One unit of update work for a phase. Round -1 means the phase standings; any other value means
 * one round of its matches.
 */
public class PhaseTask implements Comparable {

    private final Date queuedAt;
    private final Phase phase;
    private final int round;
    private final boolean immediate;

    public PhaseTask(Phase phase, boolean immediate) { this(phase, -1, immediate); }

    public Date getQueuedAt() {
        return queuedAt;
    }

    Phase getPhase() {
        return phase;
    }

    public int getRound() {
        return round;
    }

    /**
     * Sort order: immediate tasks first, newest immediate first. Then tasks for current phases.
     * Then oldest queued first.
     */
    @Override
    public int compareTo(Object o) {
        PhaseTask other = (PhaseTask) o;
        if (immediate) {
            // If we are urgent, wins and beats all
            if (other.immediate) {
                // The newer one comes first
                return other.queuedAt.compareTo(queuedAt);
            } else {
                return -1;
            }
        } else if (other.immediate) {
            // Always lose to an immediate task
            return 1;
        }

        // Otherwise compete in current status
        if (phase.isCurrent() && !other.phase.isCurrent()) {
            // If we are current, we win
            return -1;
        } else if (!phase.isCurrent() && other.phase.isCurrent()) {
            // We lose, because we are not current and the other is
            return 1;
        }

        // They both compete equally on queue time
        return queuedAt.compareTo(other.queuedAt);
    }

    /**
     * Identity is kamp name, phase number and round only. Queue time and immediacy are ignored, so
     * a new probe task equals one already queued or running.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (!(o instanceof PhaseTask)) return false;
        PhaseTask other = (PhaseTask) o;

        if (!(this.round == other.round)) return false;
        if (!(this.phase.getPhaseNumber() == other.phase.getPhaseNumber())) return false;
        if (!this.phase.getKamp().getName().equals(other.phase.getKamp().getName())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, keeping the updaters' HashMap lookups consistent.
        int result = 943;
        result = 37 * result + this.phase.getKamp().getName().hashCode();
        result = 37 * result + this.phase.getPhaseNumber();
        result = 37 * result + this.round;

        return result;
    }

    @Override
    public String toString() {
        if (round == -1) {
            return "Task for Phase " + phase.getName() + " from Kamp " + phase.getKamp().getName();
        }
        return "Task for Phase " + phase.getName() + " from Kamp " + phase.getKamp().getName() + " with rodada: " + round;
    }

    public PhaseTask(Phase phase, int round, boolean immediate) {
        this.phase = phase;
        this.round = round;
        this.immediate = immediate;
        // Queue time is fixed at construction and drives both the sort order and the updaters'
        // throttle.
        this.queuedAt = new Date();
    }
}
