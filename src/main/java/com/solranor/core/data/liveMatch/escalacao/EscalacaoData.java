/*
 * Builds a lineup view for one match from a parsed lineup model and the match's event list. The
 * constructor wraps every starter and reserve in an EscalacaoDataPlayer tied to its team and
 * indexes all of them by identification in one map. It then replays the events in order: goals and
 * cards raise counters on the mapped player, and substitutions attach the incoming player to the
 * leaving starter's slot and drop the incoming player from the reserves. After that, getRows,
 * getStartingPlayers and getFormation only read this state.
 */
package com.solranor.core.data.liveMatch.escalacao;

import android.text.TextUtils;

import com.solranor.core.data.Match;
import com.solranor.core.data.Team;
import com.solranor.core.data.interfaces.Lance;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EscalacaoData {

    private Match match;
    /**
     * Keyed by identification across both sides, starters and reserves; a duplicate identification
     * overwrites the earlier entry, so events then reach only the player put last.
     */
    private Map<String, EscalacaoDataPlayer> map;
    private String escalacaoHomeTeam, escalacaoAwayTeam, homeTeamTecnico, awayTeamTecnico;
    /**
     * One slot per starter in model order; a substitution fills the slot's replacement instead of
     * changing the list.
     */
    private List<EscalacaoDataPosition> titularesHomeTeam, titularesAwayTeam;
    /**
     * Reserves still on the bench; substitute removes each player who comes on.
     */
    private List<EscalacaoDataPlayer> reservasHomeTeam, reservasAwayTeam;

    /**
     * All four model lists and lances must be non-null, since each is iterated directly. The map
     * is filled before any event is read, so an event naming a reserve finds that player too.
     */
    public EscalacaoData(Match match, EscalacaoModel escalacaoModel, List<? extends Lance> lances) {

        this.match = match;
        map = new HashMap<>();
        escalacaoHomeTeam = escalacaoModel.getEscalacaoHomeTeam();
        escalacaoAwayTeam = escalacaoModel.getEscalacaoAwayTeam();
        homeTeamTecnico = escalacaoModel.getHomeTeamTecnico();
        awayTeamTecnico = escalacaoModel.getAwayTeamTecnico();

        titularesHomeTeam = new ArrayList<>();
        for (EscalacaoPlayer escalacaoPlayer : escalacaoModel.getTitularesHomeTeam()) {
            EscalacaoDataPlayer e = createPlayer(escalacaoPlayer, true);
            map.put(e.getIdentification(), e);
            titularesHomeTeam.add(new EscalacaoDataPosition(e));
        }

        titularesAwayTeam = new ArrayList<>();
        for (EscalacaoPlayer escalacaoPlayer : escalacaoModel.getTitularesAwayTeam()) {
            EscalacaoDataPlayer e = createPlayer(escalacaoPlayer, false);
            map.put(e.getIdentification(), e);
            titularesAwayTeam.add(new EscalacaoDataPosition(e));
        }

        reservasHomeTeam = new ArrayList<>();
        for (EscalacaoPlayer escalacaoPlayer : escalacaoModel.getReservasHomeTeam()) {
            EscalacaoDataPlayer e = createPlayer(escalacaoPlayer, true);
            map.put(e.getIdentification(), e);
            reservasHomeTeam.add(e);
        }

        reservasAwayTeam = new ArrayList<>();
        for (EscalacaoPlayer escalacaoPlayer : escalacaoModel.getReservasAwayTeam()) {
            EscalacaoDataPlayer e = createPlayer(escalacaoPlayer, false);
            map.put(e.getIdentification(), e);
            reservasAwayTeam.add(e);
        }

        // An event whose player name is empty or missing from the map changes nothing.
        for (Lance lance : lances) {

            if (lance.getType() == 3 && !TextUtils.isEmpty(lance.getPlayerName())) { // GOAL

                EscalacaoDataPlayer player = map.get(lance.getPlayerName());
                if (player != null) {
                    player.addGoal(false);
                }

            } else if (lance.getType() == 4 && !TextUtils.isEmpty(lance.getPlayerName())) { // GOAL_AGAINST

                EscalacaoDataPlayer player = map.get(lance.getPlayerName());
                if (player != null) {
                    player.addGoal(true);
                }

            } else if (lance.getType() == 1 && !TextUtils.isEmpty(lance.getPlayerName())) { // CARD_YELLOW

                EscalacaoDataPlayer player = map.get(lance.getPlayerName());
                if (player != null) {
                    player.addCard(false);
                }

            } else if (lance.getType() == 2 && !TextUtils.isEmpty(lance.getPlayerName())) { // CARD_RED

                EscalacaoDataPlayer player = map.get(lance.getPlayerName());
                if (player != null) {
                    player.addCard(true);
                }

            } else if (lance.getType() == 5 && !TextUtils.isEmpty(lance.getPlayerName()) && !TextUtils.isEmpty(lance.getAssistName())) { // SUBS

                // The player name is matched against starting slots as the one leaving, and the
                // assist name is looked up as the one coming on.
                substitute(lance.getPlayerName(), lance.getAssistName());

            }

        }

    }

    /**
     * Every player object carries its own side's Team, taken from the match.
     */
    private EscalacaoDataPlayer createPlayer(EscalacaoPlayer escalacaoPlayer, boolean isHomeTeam) {
        Team team;
        if (isHomeTeam) {
            team = match.getHomeTeamValue();
        } else {
            team = match.getAwayTeamValue();
        }
        return new EscalacaoDataPlayer(escalacaoPlayer, team);
    }

    /**
     * Rows come in this order: one per starter index pairing home and away, with the first flagged
     * as the formation separator; an optional coach row; then one per reserve index, with the
     * first flagged as the substitutes separator. Where one side has fewer players its cell is
     * null, so 11 home and 10 away starters give 11 rows, the last with a null away cell.
     */
    public List<DataHolder> getRows() {

        List<DataHolder> dataHolders = new ArrayList<>();
        for (int i = 0; i < titularesHomeTeam.size() || i < titularesAwayTeam.size(); i++) {
            EscalacaoDataPosition A = i < titularesHomeTeam.size() ? titularesHomeTeam.get(i) : null;
            EscalacaoDataPosition B = i < titularesAwayTeam.size() ? titularesAwayTeam.get(i) : null;
            DataHolder dataHolder = new DataHolder(A, B, i == 0, false, escalacaoHomeTeam, escalacaoAwayTeam);
            dataHolders.add(dataHolder);
        }

        // The coach row appears if either coach is named; the other side's cell is then built from
        // a null or empty name.
        if (!TextUtils.isEmpty(homeTeamTecnico) || !TextUtils.isEmpty(awayTeamTecnico)) {
            // Coach cells are built fresh on each call and are not in the map, so they never carry
            // event counts.
            EscalacaoDataPosition tecnicoHome = new EscalacaoDataPosition(new EscalacaoDataPlayer(new EscalacaoPlayer(homeTeamTecnico, "TEC"), match.getHomeTeamValue()));
            EscalacaoDataPosition tecnicoAway = new EscalacaoDataPosition(new EscalacaoDataPlayer(new EscalacaoPlayer(awayTeamTecnico, "TEC"), match.getAwayTeamValue()));
            DataHolder dataHolder = new DataHolder(tecnicoHome, tecnicoAway, false, false, escalacaoHomeTeam, escalacaoAwayTeam);
            dataHolders.add(dataHolder);
        }

        for (int i = 0; i < reservasHomeTeam.size() || i < reservasAwayTeam.size(); i++) {
            // Reserve cells wrap the shared player objects, so their goal and card counts show
            // here.
            EscalacaoDataPosition A = i < reservasHomeTeam.size() ? new EscalacaoDataPosition(reservasHomeTeam.get(i)) : null;
            EscalacaoDataPosition B = i < reservasAwayTeam.size() ? new EscalacaoDataPosition(reservasAwayTeam.get(i)) : null;
            DataHolder dataHolder = new DataHolder(A, B, false, i == 0, escalacaoHomeTeam, escalacaoAwayTeam);
            dataHolders.add(dataHolder);
        }

        return dataHolders;

    }

    /**
     * Gives each starting slot's replacement if one is set, otherwise its original: home slots in
     * order, then away slots from last to first, matching the reversed away lines in getFormation.
     */
    public List<EscalacaoDataPlayer> getStartingPlayers() {

        List<EscalacaoDataPlayer> players = new ArrayList<>();
        for (EscalacaoDataPosition escalacaoDataPosition : titularesHomeTeam) {
            if (escalacaoDataPosition.hasReplacement()) {
                players.add(escalacaoDataPosition.getReplacement());
            } else {
                players.add(escalacaoDataPosition.getOriginal());
            }
        }
        for (int i = titularesAwayTeam.size() - 1; i >= 0; i--) {
            EscalacaoDataPosition escalacaoDataPosition = titularesAwayTeam.get(i);
            if (escalacaoDataPosition.hasReplacement()) {
                players.add(escalacaoDataPosition.getReplacement());
            } else {
                players.add(escalacaoDataPosition.getOriginal());
            }
        }
        return players;

    }

    /**
     * Only original starters are matched, home side first. A second event for the same starter
     * overwrites its replacement, and an event naming a player who came on finds no slot and is
     * logged. If assistName is not in the map, the slot's replacement becomes null and the slot
     * reads as unreplaced.
     */
    private void substitute(String playerName, String assistName) {

        if (playerName == null || assistName == null) {
            Timber.e("Substituicao with null names");
            return;
        }

        boolean replaced = false;
        for (EscalacaoDataPosition escalacaoDataPosition : titularesHomeTeam) {
            if (escalacaoDataPosition.getOriginalIdentification() != null &&
                    escalacaoDataPosition.getOriginalIdentification().equals(playerName)) {
                escalacaoDataPosition.setReplacement(map.get(assistName));
                replaced = true;
                break;
            }
        }
        if (!replaced) {
            for (EscalacaoDataPosition escalacaoDataPosition : titularesAwayTeam) {
                if (escalacaoDataPosition.getOriginalIdentification() != null &&
                        escalacaoDataPosition.getOriginalIdentification().equals(playerName)) {
                    escalacaoDataPosition.setReplacement(map.get(assistName));
                    replaced = true;
                    break;
                }
            }
        }

        if (!replaced) {
            Timber.e("Could not find %s", playerName);
            return;
        }

        // The incoming player is removed from whichever reserve list holds them, home first; only
        // the first match is removed, and nothing is removed when no slot matched.
        int index = -1;
        for (int i = 0; i < reservasHomeTeam.size(); i++) {
            if (reservasHomeTeam.get(i).getIdentification().equals(assistName)) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            for (int i = 0; i < reservasAwayTeam.size(); i++) {
                if (reservasAwayTeam.get(i).getIdentification().equals(assistName)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                reservasAwayTeam.remove(index);
                return;
            }
            Timber.e("Could not find player to remove from reservas: %s", assistName);
            return;
        }
        reservasHomeTeam.remove(index);

    }

    /**
     * Returns null when either formation string is empty or any part is not an integer. For
     * example, home "4-4-2" and away "4-3-3" give [1, 4, 4, 2, 3, 3, 4, 1]: home lines rise from
     * index 1, and away lines are written downward from the second-last index.
     */
    public int[] getFormation() {

        if (TextUtils.isEmpty(escalacaoHomeTeam) || TextUtils.isEmpty(escalacaoAwayTeam)) {
            return null;
        }

        // Only the whole string is trimmed, so a part such as " 4" fails to parse. String.split
        // drops trailing empty parts, so "4-4-2-" parses as three lines.
        String[] a = escalacaoHomeTeam.trim().split("-");
        String[] b = escalacaoAwayTeam.trim().split("-");
        // goalkeeper rows at both ends, home lines forward, away lines in reverse
        int[] format = new int[a.length + b.length + 2];
        int i = 1;
        format[0] = 1;
        for (String value : a) {
            try {
                format[i] = Integer.parseInt(value);
                i++;
            } catch (NumberFormatException e) {
                Timber.e(e);
                return null;
            }
        }
        format[format.length - 1] = 1;
        i = format.length - 2;
        for (String value : b) {
            try {
                format[i] = Integer.parseInt(value);
                i--;
            } catch (NumberFormatException e) {
                Timber.e(e);
                return null;
            }
        }
        return format;

    }

    /**
     * Inner non-static class, so each row keeps a reference to its EscalacaoData. Either cell may
     * be null in rows where one side has no player left.
     */
    public class DataHolder {

        private EscalacaoDataPosition homeData, awayData;
        private boolean isSeparatorEsquema, isSeparatorSubstitutes;
        private String escalacaoHomeTeam, escalacaoAwayTeam;

        DataHolder(EscalacaoDataPosition homeData, EscalacaoDataPosition awayTeam, boolean isSeparatorEsquema, boolean isSeparatorSubstitutes, String escalacaoHomeTeam, String escalacaoAwayTeam) {
            this.homeData = homeData;
            this.awayData = awayTeam;
            this.isSeparatorEsquema = isSeparatorEsquema;
            this.isSeparatorSubstitutes = isSeparatorSubstitutes;
            this.escalacaoHomeTeam = escalacaoHomeTeam;
            this.escalacaoAwayTeam = escalacaoAwayTeam;
        }

        public EscalacaoDataPosition getAwayData() {
            return awayData;
        }

        public String getEscalacaoAwayTeam() {
            return escalacaoAwayTeam;
        }

        public String getEscalacaoHomeTeam() {
            return escalacaoHomeTeam;
        }

        public EscalacaoDataPosition getHomeData() {
            return homeData;
        }

        public boolean isSeparatorEsquema() {
            return isSeparatorEsquema;
        }

        public boolean isSeparatorSubstitutes() {
            return isSeparatorSubstitutes;
        }

    }

}
