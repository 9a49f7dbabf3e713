/*
 * Stores and reads football matches in the default Realm. Every public method opens its own
 * instance in try-with-resources and returns detached copies from copyFromRealm, so results stay
 * usable after the instance closes. The save paths share one pattern inside a write transaction:
 * upsert both teams through standingsRepository, find an existing row by teams plus round or date
 * and copy the fetched match onto it, otherwise insert it, then delete rows in the saved scope
 * whose lastSynced is more than thirty minutes old. syncPhaseMatches first sets group names and
 * header flags via assignCommonGroupNames, then hands off to savePhaseMatches and
 * replacePhaseMatches.
 */
package com.solranor.kamps.database.realm;

import app.util.DateUtils;
import app.util.GroupParser;

import com.solranor.core.data.FollowMatch;
import com.solranor.core.data.Match;
import com.solranor.core.data.Phase;
import com.solranor.core.data.Team;
import com.solranor.core.data.TeamPontosCorridos;
import com.solranor.core.data.interfaces.PhaseInterface;
import com.solranor.core.data.simulado.MatchSimulado;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class RealmMatchRepository implements MatchRepository {

    /**
     * Supplies the managed Team rows that saved matches link to; every save path upserts both
     * teams through it before looking up the match.
     */
    private final StandingsRepository standingsRepository;

    public RealmMatchRepository(StandingsRepository standingsRepository) {
        this.standingsRepository = standingsRepository;
    }

    @Override
    public Match findFollowedMatch(FollowMatch followMatch) {
        if (followMatch == null) {
            return null;
        }
        return findMatchByTeamsAndDate(followMatch.getHomeTeamName(), followMatch.getAwayTeamName(), followMatch.getDate());
    }

    @Override
    public Match findEquivalentMatch(Match match) {
        if (match == null) {
            return null;
        }
        // Only the two team names and the date identify the match, so a row with the same pairing
        // at the same instant is returned whatever its phase; the match must carry both team
        // values.
        return findMatchByTeamsAndDate(match.getHomeTeamValue().getName(), match.getAwayTeamValue().getName(), match.getDateValue());
    }

    @Override
    public Match findMatchByTeamsAndDate(String homeTeamName, String awayTeamName, Date date) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // The date is compared for exact equality, not by day; the managed result is copied
            // before the instance closes, and null is returned when no row matches.
            Match managedMatch = queryMatch(realm, homeTeamName, awayTeamName, date);
            return managedMatch != null ? realm.copyFromRealm(managedMatch) : null;
        }
    }

    @Override
    public List<Match> getTeamMatches(Team team) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery query = realm.where(Match.class);
            // The or() between the two conditions returns matches where the team plays at home or
            // away, oldest first.
            query.equalTo("homeTeam.name", team.getName());
            query.or();
            query.equalTo("awayTeam.name", team.getName());
            query.sort("date", Sort.ASCENDING);
            return realm.copyFromRealm(query.findAll());
        }
    }

    @Override
    public List<Match> getHeadToHeadMatches(Team homeTeam, Team awayTeam) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery query = realm.where(Match.class);
            // Two grouped pairs cover both orientations of the fixture, so meetings with the sides
            // swapped are returned too.
            query.beginGroup();
            query.equalTo("homeTeam.name", homeTeam.getName());
            query.equalTo("awayTeam.name", awayTeam.getName());
            query.endGroup();
            query.or();
            query.beginGroup();
            query.equalTo("homeTeam.name", awayTeam.getName());
            query.equalTo("awayTeam.name", homeTeam.getName());
            query.endGroup();
            query.sort("date", Sort.ASCENDING);
            return realm.copyFromRealm(query.findAll());
        }
    }

    @Override
    public List<Match> getMatchesOnDate(Date date, boolean onlyFinished, boolean ignoreDateAsc) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery query = realm.where(Match.class);
            // Bounds come from the local-time start and end of the given day, so the time of day
            // inside date does not matter.
            query.between("date", DateUtils.startOfDayLocal(date), DateUtils.endOfDayLocal(date));
            if (onlyFinished) {
                // Only rows with state equal to 2 are kept when onlyFinished is set.
                query.equalTo("state", 2);
            }
            // With ignoreDateAsc the list is purely chronological; otherwise matches are clustered
            // by commonKampName and ordered by date within each cluster.
            if (ignoreDateAsc) {
                query.sort("date", Sort.ASCENDING);
            } else {
                query.sort(new String[]{"commonKampName", "date"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING});
            }
            return realm.copyFromRealm(query.findAll());
        }
    }

    @Override
    public List<Match> getRoundMatches(PhaseInterface phaseInterface, boolean displayIrrespectiveOfText, int round) {
        if (phaseInterface == null) {
            return Collections.emptyList();
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery query = realm.where(Match.class);
            // The kamp name comes from getKamp() and phaseNumber from getPhaseNumber(). The save
            // paths use the same pairing.
            query.equalTo("phase.kamp.name", phaseInterface.getKamp().getName());
            query.equalTo("phase.phaseNumber", phaseInterface.getPhaseNumber());
            query.equalTo("rodada", round);
            // Three orderings: plain chronological when displayIrrespectiveOfText is set; for
            // league phases by group number, group name, header flag descending, then date, so the
            // match flagged by assignCommonGroupNames leads its group; otherwise by chaveJogoNum,
            // so matches sharing that number stay together.
            if (displayIrrespectiveOfText) {
                query.sort(new String[]{"date"}, new Sort[]{Sort.ASCENDING});
            } else if (phaseInterface.isPontosCorridos()) {
                query.sort(new String[]{"groupNum", "groupName", "shouldAddHeader", "date"},
                        new Sort[]{Sort.ASCENDING, Sort.ASCENDING, Sort.DESCENDING, Sort.ASCENDING});
            } else {
                query.sort(new String[]{"chaveJogoNum", "shouldAddHeader", "date"},
                        new Sort[]{Sort.ASCENDING, Sort.DESCENDING, Sort.ASCENDING});
            }
            return realm.copyFromRealm(query.findAll());
        }
    }

    @Override
    public List<MatchSimulado> getSimuladoRoundMatches(PhaseInterface phaseInterface, boolean displayIrrespectiveOfText, int round) {
        if (phaseInterface == null) {
            return Collections.emptyList();
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<MatchSimulado> query = realm.where(MatchSimulado.class);
            // Simulation rows are found through KampSimulado's name, compared with the real kamp's
            // name, and through the phase and round of the linked real match.
            query.equalTo("phaseSimulado.kampSimulado.name", phaseInterface.getKamp().getName());
            query.equalTo("phaseSimulado.phase.phaseNumber", phaseInterface.getPhaseNumber());
            query.equalTo("match.rodada", round);
            RealmResults<MatchSimulado> matches;
            // Same three orderings as getRoundMatches, applied through the match link.
            if (displayIrrespectiveOfText) {
                query.sort(new String[]{"match.date"}, new Sort[]{Sort.ASCENDING});
                matches = query.findAll();
            } else if (phaseInterface.isPontosCorridos()) {
                query.sort(new String[]{"match.groupNum", "match.groupName", "match.shouldAddHeader", "match.date"},
                        new Sort[]{Sort.ASCENDING, Sort.ASCENDING, Sort.DESCENDING, Sort.ASCENDING});
                matches = query.findAll();
            } else {
                query.sort(new String[]{"match.chaveJogoNum", "match.shouldAddHeader", "match.date"},
                        new Sort[]{Sort.ASCENDING, Sort.DESCENDING, Sort.ASCENDING});
                matches = query.findAll();
            }
            return realm.copyFromRealm(matches);
        }
    }

    /**
     * Returns a managed object that is valid only while the passed Realm is open; when several
     * rows share teams and date, findFirst yields one of them.
     */
    private Match queryMatch(Realm realm, String homeTeamName, String awayTeamName, Date date) {
        RealmQuery query = realm.where(Match.class);
        query.equalTo("homeTeam.name", homeTeamName);
        query.equalTo("awayTeam.name", awayTeamName);
        query.equalTo("date", date);
        return (Match) query.findFirst();
    }

    @Override
    public void updateMatchScore(Match match, int homeScore, int awayScore) {
        if (match == null) {
            return;
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            // The passed match is looked up again inside the transaction because only a managed
            // row can be changed; if no row matches teams and date, nothing is written. Only the
            // two goal counts change.
            realm.executeTransaction(realm1 -> {
                Match managedMatch = queryMatch(realm1, match.getHomeTeamValue().getName(), match.getAwayTeamValue().getName(), match.getDateValue());
                if (managedMatch != null) {
                    managedMatch.setHomeGoalsValue(homeScore);
                    managedMatch.setAwayGoalsValue(awayScore);
                }
            });
        }
    }

    /**
     * Not part of MatchRepository; it gives replacePhaseMatches a transaction on its own default
     * instance.
     */
    public void savePhaseMatches(Phase phase, List<Match> matches, int round, String groupName) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(instance -> replacePhaseMatches(instance, phase, matches, round, groupName));
        }
    }

    @Override
    public void replacePhaseMatches(Realm realm, Phase phase, List<Match> matches, int round, String groupName) {
        // The passed match objects are changed in place: each gets the phase and the managed team
        // rows before the lookup, and the lookup reads the phase just assigned.
        for(Match match :  matches) {
            match.assignPhase(phase);
            match.assignHomeTeam(standingsRepository.upsertTeam(realm, match.getHomeTeamValue(), false));
            match.assignAwayTeam(standingsRepository.upsertTeam(realm, match.getAwayTeamValue(), false));
            // A phase match is identified by teams, kamp, phase number and the match's own rodada;
            // the round argument only applies to the stale cleanup below.
            RealmQuery query = realm.where(Match.class);
            query.equalTo("homeTeam.name", match.getHomeTeamValue().getName());
            query.equalTo("awayTeam.name", match.getAwayTeamValue().getName());
            query.equalTo("phase.kamp.name", match.getPhaseValue().getKamp().getName());
            query.equalTo("phase.phaseNumber", match.getPhaseValue().getPhaseNumber());
            query.equalTo("rodada", match.getRoundValue());
            Match existingMatch = (Match) query.findFirst();
            if (existingMatch != null) {
                existingMatch.copyFrom(match, true);
            } else {
                // Fall back to a lookup by teams and date
                RealmQuery query2 = realm.where(Match.class);
                // Only rows whose kampName is null qualify here, so a row that has a kampName is
                // never reused by this fallback.
                query2.equalTo("homeTeam.name", match.getHomeTeamValue().getName());
                query2.equalTo("awayTeam.name", match.getAwayTeamValue().getName());
                query2.equalTo("date", match.getDateValue());
                query2.isNull("kampName");
                existingMatch = (Match) query2.findFirst();
                if (existingMatch != null) {
                    existingMatch.copyFrom(match, true);
                } else {
                    // Neither lookup found a row, so the match is inserted as new.
                    realm.copyToRealm(match, new ImportFlag[0]);
                }
            }
        }

        // After merging, rows of this round and phase whose lastSynced is more than thirty minutes
        // old are deleted; a non-null groupName narrows this to one group. Example: syncing round
        // 5 at 12:00 removes a round-5 row last synced at 11:20, while one synced at 11:45
        // survives.
        RealmQuery staleQuery = realm.where(Match.class);
        staleQuery.equalTo("rodada", round);
        staleQuery.equalTo("phase.phaseNumber", phase.getPhaseNumber());
        staleQuery.equalTo("phase.kamp.name", phase.getKamp().getName());
        staleQuery.lessThan("lastSynced", DateUtils.thirtyMinutesAgo());
        if (groupName != null) {
            staleQuery.equalTo("groupName", groupName);
        }
        staleQuery.findAll().deleteAllFromRealm();
    }

    @Override
    public boolean syncPhaseMatches(Phase phase1, List<Match> newMatches, int round) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // The phase must already be stored; it is found by kamp name and phase number, and
            // this managed row is what the matches will link to.
            RealmQuery query = realm.where(Phase.class);
            query.equalTo("kamp.name", phase1.getKamp().getName());
            query.equalTo("phaseNumber", phase1.getPhaseNumber());
            Phase realmPhase = (Phase) query.findFirst();
            if (realmPhase != null) {
                // Group names and header flags are set on the unmanaged matches before the save
                // transaction, since these lookups only read TeamPontosCorridos. Each match must
                // already carry a phase with a kamp for them.
                assignCommonGroupNames(realm, newMatches);
                // A null groupName is passed, so the staleQuery step covers every group of the
                // round.
                savePhaseMatches(realmPhase, newMatches, round, null);
                return true;
            }
            // When the phase is missing, nothing is saved and false is returned after logging.
            Timber.e("Could not find phase: %s", phase1);
            return false;
        }
    }

    private void assignCommonGroupNames(Realm realm, List<Match> matches) {
        // Holds each distinct group short name in first-seen order; its size decides at the end
        // whether headers are kept.
        List commonNames = new ArrayList();
        for (Match match : matches) {
            // Finds standings rows for either team in the match's own phase; exactly two rows
            // means each team was found once.
            RealmQuery query = realm.where(TeamPontosCorridos.class);
            query.beginGroup();
            query.equalTo("team.name", match.getHomeTeamValue().getName());
            query.or();
            query.equalTo("team.name", match.getAwayTeamValue().getName());
            query.endGroup();
            query.equalTo("phase.kamp.name", match.getPhaseValue().getKamp().getName());
            query.equalTo("phase.phaseNumber", match.getPhaseValue().getPhaseNumber());
            RealmResults results = query.findAll();
            // A group is set only when both rows share the same non-null short name; one or three
            // rows, or differing names, leave the match without a group.
            if (results.size() == 2) {
                String shortName1 = ((TeamPontosCorridos) results.get(0)).getShortName();
                if (shortName1 == null || !shortName1.equals(((TeamPontosCorridos) results.get(1)).getShortName())) {
                    Timber.e("TeamPontosCorridos have different group names. Not able to set a commmon group name");
                } else {
                    GroupParser.GroupInfo groupInfo = GroupParser.INSTANCE.parseGroupInfo(shortName1);
                    match.setGroup(groupInfo.getGroupName(), groupInfo.getGroupNum());
                    // Only the first match seen for each group is flagged as a header: for groups
                    // A, A, B the first and third matches get headers.
                    if (!commonNames.contains(shortName1)) {
                        match.setHeaderFlag(true);
                        commonNames.add(shortName1);
                    }
                }
            } else {
                Timber.e("Could not find both TeamPontosCorridos from match");
            }
        }
        // With a single group a header would be redundant, so the first match whose header is
        // shown is cleared and the method returns; with every match in group A, the flag set on
        // the first is removed.
        if (commonNames.size() == 1) {
            Iterator<Match> it = matches.iterator();
            while (it.hasNext()) {
                Match match =  it.next();
                if (match.isHeaderShown()) {
                    match.setHeaderFlag(false);
                    return;
                }
            }
        }
    }

    @Override
    public boolean saveGroupMatches(List<Match> matches, String filterGroupName) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> {
                for(Match match: matches) {
                    // Teams are upserted with true here, while the phase path passes false.
                    match.assignHomeTeam(standingsRepository.upsertTeam(realm1, match.getHomeTeamValue(), true));
                    match.assignAwayTeam(standingsRepository.upsertTeam(realm1, match.getAwayTeamValue(), true));
                    RealmQuery query = realm1.where(Match.class);
                    query.equalTo("homeTeam.name", match.getHomeTeamValue().getName());
                    query.equalTo("awayTeam.name", match.getAwayTeamValue().getName());
                    query.equalTo("date", match.getDateValue());
                    // A row that already has a kampName is preferred; a row with a null kampName
                    // at the same teams and date is the fallback, and insertion the last resort.
                    query.isNotNull("kampName");
                    Match managed = (Match) query.findFirst();
                    if (managed != null) {
                        managed.copyFrom(match, false);
                    } else {
                        RealmQuery query2 = realm1.where(Match.class);
                        query2.equalTo("homeTeam.name", match.getHomeTeamValue().getName());
                        query2.equalTo("awayTeam.name", match.getAwayTeamValue().getName());
                        query2.equalTo("date", match.getDateValue());
                        query2.isNull("kampName");
                        managed = (Match) query2.findFirst();
                        if (managed != null) {
                            managed.copyFrom(match, false);
                        } else {
                            realm1.copyToRealm(match, new ImportFlag[0]);
                        }
                    }
                }
                // Cleanup runs only with a non-null filter, and compares it against team names:
                // rows where either side's name equals filterGroupName, with a null kampName and
                // lastSynced older than thirty minutes, are deleted.
                if (filterGroupName != null) {
                    RealmQuery<Match> staleQuery = realm1.where(Match.class);
                    staleQuery.beginGroup();
                    staleQuery.equalTo("homeTeam.name", filterGroupName);
                    staleQuery.or();
                    staleQuery.equalTo("awayTeam.name", filterGroupName);
                    staleQuery.endGroup();
                    staleQuery.isNull("kampName");
                    staleQuery.lessThan("lastSynced", DateUtils.thirtyMinutesAgo());
                    staleQuery.findAll().deleteAllFromRealm();
                }
            });
            // True whenever the transaction completes; an exception thrown inside it aborts the
            // write and propagates instead.
            return true;
        }
    }

    @Override
    public boolean saveDayMatches(List<Match> matches, Date ignoredDate) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> {
                // Same merge as saveGroupMatches: prefer a row with kampName, then one without,
                // else insert.
                for(Match match : matches) {
                    match.assignHomeTeam(standingsRepository.upsertTeam(realm1, match.getHomeTeamValue(), true));
                    match.assignAwayTeam(standingsRepository.upsertTeam(realm1, match.getAwayTeamValue(), true));
                    RealmQuery query = realm1.where(Match.class);
                    query.equalTo("homeTeam.name", match.getHomeTeamValue().getName());
                    query.equalTo("awayTeam.name", match.getAwayTeamValue().getName());
                    query.equalTo("date", match.getDateValue());
                    query.isNotNull("kampName");
                    Match managed = (Match) query.findFirst();
                    if (managed != null) {
                        managed.copyFrom(match, false);
                    } else {
                        RealmQuery query2 = realm1.where(Match.class);
                        query2.equalTo("homeTeam.name", match.getHomeTeamValue().getName());
                        query2.equalTo("awayTeam.name", match.getAwayTeamValue().getName());
                        query2.equalTo("date", match.getDateValue());
                        query2.isNull("kampName");
                        managed = (Match) query2.findFirst();
                        if (managed != null) {
                            managed.copyFrom(match, false);
                        } else {
                            realm1.copyToRealm(match, new ImportFlag[0]);
                        }
                    }
                }
                RealmQuery staleQuery = realm1.where(Match.class);
                // ignoredDate sets the cleanup window: rows on that day with no kampName and not
                // synced for thirty minutes are deleted. These bounds use startOfDay and endOfDay,
                // whereas getMatchesOnDate reads with the Local variants.
                staleQuery.between("date", DateUtils.startOfDay(ignoredDate), DateUtils.endOfDay(ignoredDate));
                staleQuery.isNull("kampName");
                staleQuery.lessThan("lastSynced", DateUtils.thirtyMinutesAgo());
                staleQuery.findAll().deleteAllFromRealm();
            });
            return true;
        }
    }
}
