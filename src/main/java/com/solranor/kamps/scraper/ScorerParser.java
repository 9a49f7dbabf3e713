/*
 * Extracts the top-scorers ranking from an already parsed Document for a given Kamp. It reads two
 * page layouts in turn: a card layout of div.ranking-item-wrapper blocks, then a table layout of
 * tr.artilheiros-linha-corpo rows. Both add to one list, card entries first, each layout in
 * document order. A row becomes a Scorer only when it has a player name and a team image alt text.
 */
package com.solranor.kamps.scraper;

import android.text.TextUtils;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.Scorer;
import com.solranor.core.data.Team;

import java.util.ArrayList;
import java.util.List;

import app.logging.ErrorLogger;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

public class ScorerParser {

    public List<Scorer> parseScorers(Document document, Kamp kamp) {
        List<Scorer> scorers = new ArrayList<>();

        Elements divScorerTable = document.select("div.ranking-item-wrapper");
        // Rank is declared outside the loop, so a row whose rank cell is missing, empty or
        // unparseable inherits the previous row's rank. For example, ranks "1", "", "3" give 1, 1,
        // 3. Before any rank is read it is -1.
        int scorerRank = -1;
        for (Element scorerTable: divScorerTable) {
            Element scorerRankingDiv = scorerTable.select("div.ranking-item").first();
            if (scorerRankingDiv != null && !TextUtils.isEmpty(scorerRankingDiv.text())) {
                try {
                    scorerRank = Integer.parseInt(scorerRankingDiv.text());
                } catch (NumberFormatException nfe) {
                    ErrorLogger.logError(nfe);
                }
            }

            String playerName = null;
            Element playerNameElement = scorerTable.select("div.jogador-nome").first();
            // html() keeps inner markup, so entities in the name stay encoded.
            if (playerNameElement != null) playerName = playerNameElement.html();

            String playerPosition = null;
            Element playerPositionElement = scorerTable.select("div.jogador-posicao").first();
            if (playerPositionElement != null) playerPosition = playerPositionElement.text();

            // -1 marks missing or non-numeric goals. A parse failure logs only the message, and
            // the row is still kept.
            int playerGoals = -1;
            Element playerGoalsElement = scorerTable.select("div.jogador-gols").first();
            if (playerGoalsElement != null && !playerGoalsElement.html().isEmpty()) {
               try {
                   playerGoals = Integer.parseInt(playerGoalsElement.html());
               } catch (NumberFormatException nfe) {
                   ErrorLogger.log(nfe.getLocalizedMessage());
               }
            }

            String playerImage = null;
            Node playerImageElement = scorerTable.select("div.jogador-foto > img").first();
            if (playerImageElement != null) playerImage = playerImageElement.attr("src");

            String playerTeam = null;
            Node playerTeamElement = scorerTable.select("div.jogador-escudo > img").first();
            // The team is identified only by the shield image alt text, and the resulting Team
            // carries no other data.
            if (playerTeamElement != null) playerTeam = playerTeamElement.attr("alt");

            if (!TextUtils.isEmpty(playerName) && !TextUtils.isEmpty(playerTeam))
                scorers.add(new Scorer(kamp, playerGoals, scorerRank, playerName, playerPosition, playerImage, new Team(playerTeam, null)));
        }

        Elements divScorerList = document.select("tr.artilheiros-linha-corpo");
        // Reset so the table layout does not inherit the last rank from the card layout.
        scorerRank = -1;

        for (Element scorerList: divScorerList) {
            Element scorerRankingDiv = scorerList.select("td.coluna-colocacao").first();
            if (scorerRankingDiv != null && !TextUtils.isEmpty(scorerRankingDiv.text())) {
                try {
                    scorerRank = Integer.parseInt(scorerRankingDiv.text());
                } catch (NumberFormatException nfe) {
                    ErrorLogger.logError(nfe);
                }
            }

            String playerName = null;
            Element playerNameElement = scorerList.select("p.artilheiro-nome").first();
            if (playerNameElement != null) playerName = playerNameElement.html();

            String playerPosition = null;
            Element playerPositionElement = scorerList.select("span.artilheiro-posicao").first();
            if (playerPositionElement != null) playerPosition = playerPositionElement.text();

            int playerGoals = -1;
            Element playerGoalsElement = scorerList.select("span.artilheiro-gols").first();
            if (playerGoalsElement != null && !playerGoalsElement.html().isEmpty()) {
                try {
                    playerGoals = Integer.parseInt(playerGoalsElement.html());
                } catch (NumberFormatException nfe) {
                    ErrorLogger.log(nfe.getLocalizedMessage());
                }
            }

            String playerImage = null;
            Node playerImageElement = scorerList.select("img.artilheiro-foto").first();
            if (playerImageElement != null) playerImage = playerImageElement.attr("src");

            String playerTeam = null;
            Node playerTeamElement = scorerList.select("img.artilheiro-escudo").first();
            if (playerTeamElement != null) playerTeam = playerTeamElement.attr("alt");

            if (!TextUtils.isEmpty(playerName) && !TextUtils.isEmpty(playerTeam))
                scorers.add(new Scorer(kamp, playerGoals, scorerRank, playerName, playerPosition, playerImage, new Team(playerTeam, null)));
        }

        return scorers;
    }
}
