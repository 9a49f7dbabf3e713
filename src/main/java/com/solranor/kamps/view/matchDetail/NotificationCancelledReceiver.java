package com.solranor.kamps.view.matchDetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solranor.core.data.Match;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.shortcuts.MatchLanceUpdater;
import com.solranor.kamps.shortcuts.TeamMatchFilter;

import j.a.b_2;

import java.util.Date;

/**
 * A {@link BroadcastReceiver} called when the user dismisses the notification of a match.
 */
public class NotificationCancelledReceiver extends BroadcastReceiver {


    /**
     * These are filled by injection at the start of every onReceive.
     */
    MatchRepository matchRepository;
    MatchLanceUpdater followActions;
    TeamMatchFilter notificationPolicy;

    /**
     * The extra keys here ("homeTeam.name", "awayTeam.name", "date") differ from the ones
     * MatchDetailActivity uses, so the sender must use exactly these. Dismissing the notification
     * of a current-team match re-syncs the team's matches. For any other match, only that match is
     * unfollowed.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ((MyApp) context.getApplicationContext()).getComponent().inject(this);
        // Extract match from intent
        Match match = matchRepository.findMatchByTeamsAndDate(
                intent.getStringExtra("homeTeam.name"),
                intent.getStringExtra("awayTeam.name"),
                (Date) intent.getSerializableExtra("date")
        );
        // An unknown match is only logged.
        if(match != null) {
            b_2.a("Notification cancelled for %s", match);
            if (notificationPolicy.isCurrentTeamMatch(match)) {
                Throwable e = followActions.syncTeamMatches().a();
                if (e != null) {
                    b_2.a(e);
                }
            } else {
                Throwable e = followActions.unfollowMatch(match).a();
                if (e != null) {
                    b_2.a(e);
                }
            }
        }else{
            b_2.b("Could not find match");
        }
    }

}
