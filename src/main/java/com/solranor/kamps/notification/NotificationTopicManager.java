/*
 * Builds Firebase Cloud Messaging topic names for teams and followed matches and subscribes or
 * unsubscribes the device from them, ignoring a null team or match. A team topic is the sanitized
 * team name. A match topic joins the formatted date with both sanitized team names, and
 * matchesTopic checks an incoming topic against that same construction, ignoring case.
 */
package com.solranor.kamps.notification;

import com.solranor.core.data.FollowMatch;
import com.solranor.core.data.Team;
import com.google.firebase.messaging.FirebaseMessaging;

import app.util.DateUtils;

public class NotificationTopicManager {

    private String topicForTeam(Team team) {
        return sanitizeTopic(team.getName());
    }

    public void subscribeTeam(Team team) {
        if (team != null) {
            FirebaseMessaging.getInstance().subscribeToTopic(topicForTeam(team));
        }
    }

    public void unsubscribeTeam(Team team) {
        if (team != null) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topicForTeam(team));
        }
    }

    private String topicForMatch(FollowMatch followMatch) {
        // Example: home "Team A" and away "Team-B" give the formatted date, a dash, then
        // "TeamAXTeam-B".
        return DateUtils.formatIsoDate(followMatch.getDate()) + "-" +
                sanitizeTopic(followMatch.getHomeTeamName()) +
                "X" + sanitizeTopic(followMatch.getAwayTeamName());
    }

    public void subscribeMatch(FollowMatch followMatch) {
        if (followMatch != null) {
            FirebaseMessaging.getInstance().subscribeToTopic(topicForMatch(followMatch));
        }
    }

    public void unsubscribeMatch(FollowMatch followMatch) {
        if (followMatch != null) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topicForMatch(followMatch));
        }
    }

    public boolean matchesTopic(FollowMatch followMatch, String topic) {
        return this.topicForMatch(followMatch).equalsIgnoreCase(topic);
    }


    // Keeps only letters, digits and dashes
    private String sanitizeTopic(String string) {
        // Spaces and accented letters go too: "São Paulo" becomes "SoPaulo".
        return (string != null) ? string.replaceAll("[^a-zA-Z0-9-]+", "") : null;
    }
}
