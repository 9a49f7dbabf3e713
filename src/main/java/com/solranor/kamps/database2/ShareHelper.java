/*
 * Static helpers that build shareable Portuguese text for a match and for a phase's standings.
 * Others build or start intents for a URL, a Facebook page, the Play Store page or another app.
 * Standings text is built from whatever the StandingsRepository passed in returns for the phase.
 * The intent helpers fall back to a plain web or market URI when the preferred target app is not
 * found.
 */
package com.solranor.kamps.database2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.solranor.core.data.Match;
import com.solranor.core.data.interfaces.PhaseInterface;
import com.solranor.core.data.interfaces.TeamPontosCorridosInterface;
import com.solranor.kamps.R;
import com.solranor.kamps.database.realm.StandingsRepository;

import java.util.List;

public class ShareHelper {

    public static String buildMatchShareText(Match match) {
        StringBuilder text = new StringBuilder();
        // The result starts with two newlines, giving for example "\n\nVamos ver o jogo do A x B
        // no dia <date>?".
        text.append("\n\nVamos ver o jogo do ")
                .append(match.getHomeTeamValue().getName())
                .append(" x ")
                .append(match.getAwayTeamValue().getName())
                .append(" no dia ")
                .append(match.getDateValue())
                .append("?");
        return text.toString();
    }

    public static void openUrl(Context mContext, String url) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            mContext.startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, R.string.error_start_activity, Toast.LENGTH_SHORT).show();
        }
    }

    // Removes whitespaces from the phase label.
    public static String getPhaseCode(PhaseInterface phase) {
        // A null phase yields an empty string; otherwise a label such as "Grupo A" becomes
        // "GrupoA".
        if (phase != null) {
            return phase.getKamp().getMatchLabel().replaceAll("\\s+", "");
        } else {
            return "";
        }
    }

    public static Intent buildFacebookIntent(PackageManager packageManager, @NonNull String pageUrl) {
        Uri uri;
        try {
            // The returned package info is not used; only the NameNotFoundException thrown when
            // the Facebook app is absent matters, and it selects the plain page URL.
            packageManager.getPackageInfo("com.facebook.katana", 0);
            uri = Uri.parse("fb://facewebmodal/f?href=" + pageUrl);
        } catch (PackageManager.NameNotFoundException e) {
            uri = Uri.parse(pageUrl);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        return intent;
    }

    public static String getPlayStoreUrl(Context context) {
        final String packageName = context.getPackageName();
        // Builds a web Play Store link from this app's own package name, for example
        // "...details?id=com.example.app".
        String playStoreUrl = "https://play.google.com/store/apps/details?id=" + packageName;
        return playStoreUrl;
    }

    public static Intent getLaunchIntent(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));
        }
        // FLAG_ACTIVITY_NEW_TASK is added to both kinds of intent, which allows starting it from a
        // non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Lists teams in the order the repository returns them, one line each with team name, the
     * team's name and points; a classified team's line is preceded by a heading line taken from
     * its short name.
     */
    public static String buildStandingsText(StandingsRepository standingsRepository, PhaseInterface phase) {
        final StringBuilder sb = new StringBuilder();

        final List<? extends TeamPontosCorridosInterface> tablePhaseList = standingsRepository.getStandingsForPhase(phase);

        for (final TeamPontosCorridosInterface teamStandings : tablePhaseList) {
            // The size check is repeated for every row but gives the same answer for the whole
            // list.
            if (tablePhaseList.size() > 20) {
                // With more than 20 rows, only the last space-separated word of the short name
                // becomes the heading, so "a b c" gives "c", and points follow a single space, as
                // in "X Y 12p".
                if (teamStandings.isClassified()) {
                    final String[] split = teamStandings.getShortName().split(" ");
                    sb.append(split[split.length - 1]);
                    sb.append("\n");
                }
                sb.append(teamStandings.getTeamName())
                        .append(" ")
                        .append(teamStandings.getTeam().getName())
                        .append(" ")
                        .append(teamStandings.getPoints())
                        .append("p")
                        .append("\n");
            } else {
                // With 20 rows or fewer, the full short name is the heading and points follow " -
                // ", as in "X Y - 12p".
                if (teamStandings.isClassified()) {
                    sb.append(teamStandings.getShortName())
                            .append("\n");
                }
                sb.append(teamStandings.getTeamName())
                        .append(" ")
                        .append(teamStandings.getTeam().getName())
                        .append(" - ")
                        .append(teamStandings.getPoints())
                        .append("p")
                        .append("\n");
            }
        }

        // An empty standings list yields an empty string.
        return sb.toString();
    }

}
