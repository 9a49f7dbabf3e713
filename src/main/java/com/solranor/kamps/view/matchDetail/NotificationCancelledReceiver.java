package com.solranor.kamps.view.matchDetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solranor.core.data.Match;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.shortcuts.MatchLanceUpdater;
import com.solranor.kamps.shortcuts.TeamMatchFilter;

import timber.log.Timber;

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
     * of a current-team match turns automatic following off and unfollows the team's matches. For
     * any other match, only that match is unfollowed.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ((MyApp) context.getApplicationContext()).getApplicationComponent().inject(this);
        // Extract match from intent
        Match match = matchRepository.findMatchByTeamsAndDate(
                intent.getStringExtra("homeTeam.name"),
                intent.getStringExtra("awayTeam.name"),
                (Date) intent.getSerializableExtra("date")
        );
        // An unknown match is only logged.
        if(match != null) {
            Timber.d("Notification cancelled for %s", match);
            if (notificationPolicy.involvesTeam(match)) {
                Throwable e = followActions.forceSyncFollowedMatches().blockingGet();
                if (e != null) {
                    Timber.e(e);
                }
            } else {
                Throwable e = followActions.unfollowMatch(match).blockingGet();
                if (e != null) {
                    Timber.e(e);
                }
            }
        }else{
            Timber.e("Could not find match");
        }
    }

}
