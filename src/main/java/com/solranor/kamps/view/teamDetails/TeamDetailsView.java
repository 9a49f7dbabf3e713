/*
 * Operations the presenter uses to drive the team-details screen: showing the team and its tabs,
 * the title, messages by string resource id, menu state, ads and palette colors.
 * TeamDetailsActivity implements them on screen, and NoOpTeamDetailsView ignores every call.
 */
package com.solranor.kamps.view.teamDetails;

import androidx.palette.graphics.Palette;

import com.solranor.core.data.Team;

import java.util.List;

public interface TeamDetailsView {
    void showShortMessage(int messageResourceId);
    void applyPalette(Palette palette);

    void showTeam(Team team, int currentSelectedTab);

    void setAddShortcutVisible(boolean visible);

    void showAds(boolean show, List<String> teamAndKampNames);

    void showLongMessage(int messageResourceId);

    void setMenuIcon(int chooseCurrentTeam);
    void setMenuTitle(int currentTeamTitle);
    void showTeamNotFound();
    void setTitle(CharSequence title);
}
