package com.solranor.core.data.interfaces;

/**
 * Read-only view of one match: its name, label and whether it is live or finished.
 */
public interface KampInterface {

    String getMatchLabel();

    boolean isFinished();

    boolean isLive();

    String getName();
}
