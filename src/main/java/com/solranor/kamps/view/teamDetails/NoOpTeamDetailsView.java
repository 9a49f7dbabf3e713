/*
 * Implements every TeamDetailsView method with an empty body. The presenter holds it as its
 * initial view, so any view call made before loadTeam attaches the activity does nothing and needs
 * no null check.
 */
package com.solranor.kamps.view.teamDetails;

import androidx.palette.graphics.Palette;

import com.solranor.core.data.Team;

import java.util.List;

/**
 * Calls that reach the presenter before loadTeam, including ones from ChooseTeamCallback, end here
 * with no visible effect.
 */
public class NoOpTeamDetailsView implements TeamDetailsView {

    @Override
    public void showShortMessage(int messageResourceId) {

    }

    @Override
    public void applyPalette(Palette palette) {

    }

    @Override
    public void showTeam(Team team, int currentSelectedTab) {

    }

    @Override
    public void setAddShortcutVisible(boolean visible) {

    }

    @Override
    public void showAds(boolean show, List<String> teamAndKampNames) {

    }

    @Override
    public void showLongMessage(int messageResourceId) {

    }

    @Override
    public void setMenuIcon(int chooseCurrentTeam) {

    }

    @Override
    public void setMenuTitle(int currentTeamTitle) {

    }

    @Override
    public void showTeamNotFound() {

    }

    @Override
    public void setTitle(CharSequence title) {

    }
}
