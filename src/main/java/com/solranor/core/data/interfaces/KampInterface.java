package com.solranor.core.data.interfaces;

/**
 * Read-only view of one kamp: its name, label, whether it has no URL and whether it is a simulation.
 */
public interface KampInterface {

    String getMatchLabel();

    boolean isSimulation();

    boolean isEmpty();

    String getName();
}
