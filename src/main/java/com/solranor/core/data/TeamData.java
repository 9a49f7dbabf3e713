/*
 * Holds a news list and a match list together; the constructor keeps both references as passed,
 * and the getters return them unchanged.
 */
package com.solranor.core.data;

import java.util.List;

public class TeamData {
    private final List<Match> matches;
    private final List<News> news;

    public TeamData(List<News> news, List<Match> matches) {
        this.news = news;
        this.matches = matches;
    }

    public List<Match> getMatches() {
        return matches;
    }

    public List<News> getNews() {
        return news;
    }
}
