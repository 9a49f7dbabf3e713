/*
 * Static setters for the receiver's package-visible fields matchRepository, followActions and
 * notificationPolicy. onReceive calls inject first and needs all three set before it looks up the
 * match and changes following.
 */
package com.solranor.kamps.view.matchDetail;

import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.shortcuts.MatchLanceUpdater;
import com.solranor.kamps.shortcuts.TeamMatchFilter;

public final class NotificationCancelledReceiver_MembersInjector {

  public static void injectMatchRepository(
      NotificationCancelledReceiver instance, MatchRepository matchRepository) {
    instance.matchRepository = matchRepository;
  }

  public static void injectFollowActions(
      NotificationCancelledReceiver instance, MatchLanceUpdater followActions) {
    instance.followActions = followActions;
  }

  public static void injectNotificationPolicy(
      NotificationCancelledReceiver instance, TeamMatchFilter notificationPolicy) {
    instance.notificationPolicy = notificationPolicy;
  }

}
