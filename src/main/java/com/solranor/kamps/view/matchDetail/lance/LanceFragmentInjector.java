/*
 * Assigns LanceFragment's three package-private dependencies one at a time; all three must be set
 * before onViewCreated, because the fragment uses them without any null check.
 */
package com.solranor.kamps.view.matchDetail.lance;

import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.persistence.room.followMatch.FollowMatchRepository;
import com.solranor.kamps.shortcuts.MatchLanceUpdater;

public final class LanceFragmentInjector {
    public static void injectLanceProvider(LanceFragment fragment, MatchLanceUpdater lanceProvider) {
        fragment.lanceProvider = lanceProvider;
    }

    public static void injectMatchRepository(LanceFragment fragment, MatchRepository matchRepository) {
        fragment.matchRepository = matchRepository;
    }

    public static void injectFollowRepository(LanceFragment fragment, FollowMatchRepository followRepository) {
        fragment.followRepository = followRepository;
    }
}
