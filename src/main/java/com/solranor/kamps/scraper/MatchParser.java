/*
 * Turns score-page HTML and feed schema objects into Match records, and pulls live-match data out
 * of inline scripts. parseMatches walks each match card, reading teams, scores, penalties and a
 * footer label, and derives a status code (1 not started, 2 live, 3 finished). parseSchemaMatches
 * does the same for already deserialized schemas, getting its status from computeMatchStatus.
 * parseMatchData finds two JSON assignments in script text and decodes them with Gson. Schema logo
 * URLs pass through teamLogoUrl and then normalizeLogoUrl.
 */
package com.solranor.kamps.scraper;

import android.text.TextUtils;

import com.solranor.core.data.Match;
import com.solranor.core.data.Phase;
import com.solranor.core.data.Team;
import com.solranor.core.data.globoesporte.GloboesporteEquipeSchema;
import com.solranor.core.data.globoesporte.GloboesporteMatchSchema;
import com.solranor.core.data.liveMatch.lancev2.LanceV2;
import com.solranor.core.data.liveMatch.lancev2.MatchData;
import com.solranor.core.data.liveMatch.lancev2.escalacao.Transmissao;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;
import app.logging.ErrorLogger;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

public class MatchParser {

    public static String normalizeLogoUrl(String logoUrl) {
        if (logoUrl == null) return null;
        // One exact shield URL is swapped for a fixed replacement before the protocol check. Every
        // other URL is judged only by its leading characters.
        if (logoUrl.equals("https://s.glbimg.com/es/sde/f/equipes/2018/03/11/palmeiras.svg"))
            return "https://upload.wikimedia.org/wikipedia/commons/1/10/Palmeiras_logo.svg";
        return logoUrl.startsWith("//") ? "https:" + logoUrl : logoUrl;
    }

    public MatchData parseMatchData(String html) {
        Document gedExtract = Jsoup.parse(html);
        Elements scripts = gedExtract.select("script");

        // Scripts are scanned in document order, and the first one that yields both values wins.
        // When no script does, the method returns null.
        for (Element script : scripts) {
            // Both values are reset for each script. The lances and transmissao assignments must
            // therefore sit in the same script element to be returned together.
            List<LanceV2> lances = null;
            Transmissao transmissao = null;

            // Parsing works line by line, so each assignment must fit on one trimmed line for its
            // JSON to be complete.
            String[] scriptContent = script.data().trim().split("\n");
            for (String line: scriptContent) {
                line = line.trim();

                if (line.startsWith("window.lances")) {
                    // Strips the assignment prefix and the fallback suffix. For example,
                    // "window.lances = [{...}] || [];" leaves "[{...}]", which Gson reads as an
                    // ArrayList of LanceV2 through the generic type captured by LanceListToken.
                    line = line.replace("window.lances = ", "");
                    line = line.replace("|| [];", "").trim();
                    Gson gson = new Gson();
                    lances = gson.fromJson(line, new LanceListToken().getType());
                }

                else if (line.startsWith("window.transmissao")) {
                    // Same stripping for the object form: "window.transmissao = {...} || {};"
                    // leaves "{...}" for Gson to read as a Transmissao.
                    line = line.replace("window.transmissao = ", "");
                    line = line.replace("|| {};", "").trim();
                    Gson gson = new Gson();
                    transmissao = gson.fromJson(line, Transmissao.class);
                }
            }

            if (lances != null && transmissao != null)
                return new MatchData(lances, transmissao);
        }

        return null;
    }

    public List<Match> parseMatches(String html) {
        List<Match> matches = new ArrayList<>();
        Document gedExtract = Jsoup.parse(html);
        Elements games = gedExtract.select("article.card-jogo");

        // Each article.card-jogo is one match. Missing sub-elements leave their fields null or -1
        // rather than skipping the card; only the team-name check at the end drops a card.
        for (Element matchDiv : games) {
            Element elTitle = matchDiv.select("h1.titulo > span[itemprop=name]").first();
            String matchTitle = elTitle != null ? elTitle.text().trim() : null;

            Node elTime = matchDiv.select("time.hora-local").first();
            Date matchDate = null;
            if (elTime != null)
                matchDate = DateUtils.parseIsoDateTime(elTime.attr("datetime"));

            Element elTeamDiv = matchDiv.select("div.mandante").first();
            String tvHome = null, tlHome = null, tlLogoHome = null;

            if (elTeamDiv != null) {
                Element elTeam = elTeamDiv.select("abbr.nome-abreviado").first();
                if (elTeam != null) {
                    // The abbr title attribute becomes the team name and the abbr text the short
                    // label. The name decides whether the card is kept.
                    tvHome = elTeam.attr("title").trim();
                    tlHome = elTeam.text().trim();
                }

                Node elTeamLogo = elTeamDiv.select("img.escudo").first();
                if (elTeamLogo != null)
                    tlLogoHome = elTeamLogo.attr("src");
            }

            Element elTeamDiv2 = matchDiv.select("div.visitante").first();
            String tvVisitor = null, tlVisitor = null, tlLogoVisitor = null;

            if (elTeamDiv2 != null) {
                Element elTeam = elTeamDiv2.select("abbr.nome-abreviado").first();
                if (elTeam != null) {
                    tvVisitor = elTeam.attr("title").trim();
                    tlVisitor = elTeam.text().trim();
                }

                Node elTeamLogo = elTeamDiv2.select("img.escudo").first();
                if (elTeamLogo != null)
                    tlLogoVisitor = elTeamLogo.attr("src");
            }

            Element elScoreHome = matchDiv.select("span.placar-mandante").first();
            // -1 marks a missing or unparseable score. A parsed score for either side sets the
            // status to live (2). Non-numeric text is logged and leaves both the score and the
            // status unchanged.
            int scoreHome = -1;
            // 1 = not started, 2 = live, 3 = finished
            int matchStatus = 1;
            if (elScoreHome != null) {
                String strScore = elScoreHome.text();
                if (!TextUtils.isEmpty(strScore)) {
                    try {
                        scoreHome = Integer.parseInt(strScore);
                        matchStatus = 2;
                    } catch (NumberFormatException nfe) {
                        ErrorLogger.logError(nfe);
                    }
                }
            }

            Element elScoreVisitor = matchDiv.select("span.placar-visitante").first();
            int scoreVisitor = -1;
            if (elScoreVisitor != null) {
                String strScore = elScoreVisitor.text();
                if (!TextUtils.isEmpty(strScore)) {
                    try {
                        scoreVisitor = Integer.parseInt(strScore);
                        matchStatus = 2;
                    } catch (NumberFormatException nfe) {
                        ErrorLogger.logError(nfe);
                    }
                }
            }

            Element elPenaltyScoreHome = matchDiv.select("span.placar-penaltis-mandante").first();
            int penaltyScoreHome = -1;
            if (elPenaltyScoreHome != null) {
                String strScore = elPenaltyScoreHome.text();
                if (!TextUtils.isEmpty(strScore)) {
                    // Penalty scores come wrapped in parentheses: "(4)" becomes "4" and parses to
                    // 4. They never change the status.
                    strScore = strScore.replace("(", "").replace(")", "");
                    try {
                        penaltyScoreHome = Integer.parseInt(strScore);
                    } catch (NumberFormatException nfe) {
                        ErrorLogger.logError(nfe);
                    }
                }
            }

            Element elPenaltyScoreVisitor = matchDiv.select("span.placar-penaltis-visitante").first();
            int penaltyScoreVisitor = -1;
            if (elPenaltyScoreVisitor != null) {
                String strScore = elPenaltyScoreVisitor.text();
                if (!TextUtils.isEmpty(strScore)) {
                    strScore = strScore.replace("(", "").replace(")", "");
                    try {
                        penaltyScoreVisitor = Integer.parseInt(strScore);
                    } catch (NumberFormatException nfe) {
                        ErrorLogger.logError(nfe);
                    }
                }
            }

            String gedUrl = null;
            Node elGedUrl = matchDiv.select("a.link-jogo").first();
            if (elGedUrl != null)
                gedUrl = elGedUrl.attr("href").trim();

            // The footer label overrides the score-based status. The real-time and no-broadcast
            // labels force 2, and "VEJA COMO FOI" forces 3, all compared case-insensitively. A
            // missing, empty or unrecognised label keeps the current status and flags it for the
            // time check below.
            boolean matchStatusNeedsToBeComputed = false;
            Element elMatchStatus = matchDiv.select("footer.vejamais > span").first();
            if (elMatchStatus != null) {
                String strMatchStatus = elMatchStatus.text();
                if (!TextUtils.isEmpty(strMatchStatus)) {
                    if (strMatchStatus.equalsIgnoreCase("ACOMPANHE EM TEMPO REAL") || strMatchStatus.equalsIgnoreCase("SEM TRANSMISSÃO"))
                        matchStatus = 2;
                    else if (strMatchStatus.equalsIgnoreCase("VEJA COMO FOI"))
                        matchStatus = 3;
                    else matchStatusNeedsToBeComputed = true;
                } else matchStatusNeedsToBeComputed = true;
            } else matchStatusNeedsToBeComputed = true;

            // Cards without both full team names are dropped. The time fallback and Match creation
            // therefore run only for kept cards.
            if (!TextUtils.isEmpty(tvHome) && !TextUtils.isEmpty(tvVisitor)) {
                Team mandante = new Team(tvHome, tlHome, tlLogoHome, null);
                Team visitante = new Team(tvVisitor, tlVisitor, tlLogoVisitor, null);

                // Time fallback: once now is past DateUtils.plusTwoHours(matchDate) the status
                // becomes 3, and once past kickoff it becomes 2. Before kickoff the earlier value
                // stays, which is 2 if a score parsed and 1 otherwise.
                if (matchStatusNeedsToBeComputed && matchDate != null) {
                    Date currentDate = new Date();
                    if (currentDate.compareTo(DateUtils.plusTwoHours(matchDate)) > 0)
                        matchStatus = 3;
                    else if (currentDate.compareTo(matchDate) > 0)
                        matchStatus = 2;
                }

                matches.add(new Match(matchDate, matchTitle, mandante, visitante, scoreHome, scoreVisitor, gedUrl, matchStatus, penaltyScoreHome, penaltyScoreVisitor));
            }
        }

        return matches;
    }

    /**
     * A null schema gives null; otherwise the shield URL is normalized.
     */
    public static String teamLogoUrl(GloboesporteEquipeSchema globoesporteEquipeSchema) {
        if (globoesporteEquipeSchema == null) return null;
        return normalizeLogoUrl(globoesporteEquipeSchema.getShield());
    }

    /**
     * Starts at live (2) when both scores are known, else at not started (1). A label containing
     * the lowercase "veja como foi" gives 3, and one containing "acompanhe em tempo real" gives 2;
     * these checks are case-sensitive. Any other label, or null, falls back to the time check.
     * Example: scores 2 and 1, null label, kickoff passed but plusTwoHours(matchDate) not yet
     * reached: it starts at 2 and stays 2.
     */
    public static int computeMatchStatus(int scoreHome, int scoreVisitor, String matchStatus, Date matchDate) {
        // 1 = not started, 2 = live, 3 = finished
        int status = scoreHome != -1 && scoreVisitor != -1 ? 2 : 1;

        boolean needsComputation = false;

        if (matchStatus != null) {
            if (matchStatus.contains("veja como foi")) status = 3;
            else if (matchStatus.contains("acompanhe em tempo real")) status = 2;
            else needsComputation = true;
        } else needsComputation = true;

        // Without a date, the status keeps its score-based or label-based value.
        if (needsComputation && matchDate != null) {
            Date currentDate = new Date();
            if (currentDate.compareTo(DateUtils.plusTwoHours(matchDate)) > 0)
                status = 3;
            else if (currentDate.compareTo(matchDate) > 0)
                status = 2;
        }

        return status;
    }

    public static List<Match> parseSchemaMatches(
            List<GloboesporteMatchSchema> schemas,
            int round,
            int groupNum,
            String groupLabel,
            boolean markFirstMatchAsGroupTitle,
            Phase phase
    ) {
        List<Match> matches = new ArrayList<>();

        for (GloboesporteMatchSchema schema: schemas) {
            Date matchDate = DateUtils.parseDateAndTime(schema.getDate(), schema.getHour());

            // Schemas missing the teams block or either side are skipped and produce no Match.
            if (schema.getEquipes() == null) continue;
            if (schema.getEquipes().getMandante() == null) continue;
            if (schema.getEquipes().getVisitante() == null) continue;

            Team teamHome = new Team(schema.getEquipes().getMandante().getName(), schema.getEquipes().getMandante().getSigla(), teamLogoUrl(schema.getEquipes().getMandante()), null);
            Team teamVisitor = new Team(schema.getEquipes().getVisitante().getName(), schema.getEquipes().getVisitante().getSigla(), teamLogoUrl(schema.getEquipes().getVisitante()), null);
            String liveLink = schema.getTransmissao() != null ? schema.getTransmissao().getUrl() : null;
            String stadium = schema.getSede() != null ? schema.getSede().getName() : null;

            // Nullable Integer goals and penalties map to -1 when absent. computeMatchStatus uses
            // the same -1 sentinel to tell whether a score is known.
            int scoreHome = schema.getGoalsMandante() != null ? schema.getGoalsMandante() : -1;
            int scoreVisitor = schema.getGoalsVisitante() != null ? schema.getGoalsVisitante() : -1;
            int penaltyScoreHome = schema.getPenaltisMandante() != null ? schema.getPenaltisMandante() : -1;
            int penaltyScoreVisitor = schema.getPenaltisVisitante() != null ? schema.getPenaltisVisitante() : -1;
            // The broadcast label doubles as the status text given to computeMatchStatus.
            String matchStatusDisplayed = schema.getTransmissao() != null ? schema.getTransmissao().getLabel() : null;

            int matchStatus = computeMatchStatus(scoreHome, scoreVisitor, matchStatusDisplayed, matchDate);

            // The title is built as "home x visitor" from the two team names.
            Match match = new Match(phase, matchDate, teamHome, teamVisitor, scoreHome, scoreVisitor, liveLink, stadium, teamHome.getName() + " x " + teamVisitor.getName(), matchStatus, round, groupNum, groupLabel, -1, penaltyScoreHome, penaltyScoreVisitor, markFirstMatchAsGroupTitle);
            matches.add(match);
            // Only the first Match actually added gets the group-title flag, because skipped
            // schemas do not clear it. For example, if the first schema lacks teams, the second
            // one is marked.
            markFirstMatchAsGroupTitle = false;
        }

        return matches;
    }
}
