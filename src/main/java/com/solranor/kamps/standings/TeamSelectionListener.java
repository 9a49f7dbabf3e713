/*
 * Callback for a tapped standings row, with a no-op version that the presenter installs after
 * detach.
 */
package com.solranor.kamps.standings;

import com.solranor.core.data.interfaces.TeamPontosCorridosInterface;

interface TeamSelectionListener {

    void onTeamSelected(TeamPontosCorridosInterface tpci);

    /**
     * Ignores every selection.
     */
    class NoOpTeamSelectionListener implements TeamSelectionListener {
        @Override
        public void onTeamSelected(TeamPontosCorridosInterface tpci) {
        }
    }
}
