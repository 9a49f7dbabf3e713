/*
 * Builds a lineup model from a match lineup HTML page. It does one Jsoup parse, then uses CSS
 * selectors to split the page into home and away sides, and into starters and reserves. Single
 * values come from textOf. Player lists go through parsePlayers, which calls parsePlayer for each
 * list item and drops the entries it rejects.
 */
package com.solranor.kamps.scraper;

import android.text.TextUtils;

import com.solranor.core.data.liveMatch.escalacao.EscalacaoModel;
import com.solranor.core.data.liveMatch.escalacao.EscalacaoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class LineupParser {

    /**
     * Gives null instead of throwing when a selector matches nothing. Callers pass first(), which
     * is null when there is no match.
     */
    private String textOf(Element element) {
        return element != null ? element.text() : null;
    }

    public EscalacaoModel parseLineup(String html) {
        Document document = Jsoup.parse(html);

        // Formations and coaches are optional. When the span is absent the field stays null, and
        // the rest of the parse goes on.
        String homeFormation = textOf(document.select("div.escalacao-equipe-mandante span.formacao-equipe").first());
        String awayFormation = textOf(document.select("div.escalacao-equipe-visitante span.formacao-equipe").first());
        String homeTechnician = textOf(document.select("div.escalacao-equipe-mandante li.tecnico > span.nome-atleta").first());
        String awayTechnician = textOf(document.select("div.escalacao-equipe-visitante li.tecnico > span.nome-atleta").first());

        // Starters sit under div.ficha-titulares and reserves under div.tr-ficha-conteudo-extra.
        // The mandante or visitante class picks the side. Each of the four lists is filled on its
        // own and is empty when its block is missing.
        List<EscalacaoPlayer> homeStarters = parsePlayers(document.select("div.ficha-titulares > div.escalacao-equipe-mandante li.atleta"));
        List<EscalacaoPlayer> awayStarters = parsePlayers(document.select("div.ficha-titulares > div.escalacao-equipe-visitante li.atleta"));
        List<EscalacaoPlayer> homeReserves = parsePlayers(document.select("div.tr-ficha-conteudo-extra > div.escalacao-equipe-mandante li.atleta"));
        List<EscalacaoPlayer> awayReserves = parsePlayers(document.select("div.tr-ficha-conteudo-extra > div.escalacao-equipe-visitante li.atleta"));

        return new EscalacaoModel(homeFormation, awayFormation, homeTechnician, awayTechnician,
                homeStarters, awayStarters, homeReserves, awayReserves);
    }

    private List<EscalacaoPlayer> parsePlayers(Elements elements) {
        List<EscalacaoPlayer> players = new ArrayList<>();
        for (Element element : elements) {
            EscalacaoPlayer player = parsePlayer(element);
            if (player != null) {
                players.add(player);
            }
        }
        return players;
    }

    private EscalacaoPlayer parsePlayer(Element element) {
        String name = textOf(element.select("div.container-atleta > span.nome-atleta").first());
        String position = textOf(element.select("div.container-atleta > strong.posicao-atleta").first());
        // A player needs a non-empty name, but the position may be null. An item with no name span
        // returns null, and parsePlayers skips it.
        if (!TextUtils.isEmpty(name)) {
            return new EscalacaoPlayer(name, position);
        }
        return null;
    }
}
