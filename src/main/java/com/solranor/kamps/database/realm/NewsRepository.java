package com.solranor.kamps.database.realm;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.News;
import com.solranor.core.data.Team;
import com.solranor.core.data.interfaces.KampInterface;

import java.util.Date;
import java.util.List;

/**
 * A persistent store of data about news
 */
public interface NewsRepository {

    /**
     * Retrieve a list of news for a team
     * @param t a Team for which to fetch news
     * @return a list of news, or an empty list if none are persisted for the Team
     */
    List<News> getNewsByTeam(Team t);


    /**
     * Retrieve a list of news for a kamp
     * @param k a Kamp for which to fetch news
     * @return a list of news, or an empty list if none are persisted for the Kamp
     */
    List<News> getNewsByKamp(KampInterface k);


    /**
     * Retrieve a list of news for a Kamp or a Team
     * @param k a Kamp for which to fetch news
     * @param t a Team for which to fetch news
     * @return a list of news, or an empty list if none are persisted for either
     */
    List<News> getNewsByKampAndTeam(KampInterface k, Team t);


    /**
     * Retrieve a list of news filtered by a Date
     * @param d the date
     * @return the filtered news, or an empty list if there are none
     */
    List<News> getNewsByDate(Date d);


    /**
     * Saves the provided news for a kamp and removes the kamp's news not synced recently
     * @param newsList to add to this kamp
     * @param kamp to which to add the news
     * @return true if successful or false if failed
     */
    boolean addNewsToKamp(List<News> newsList, Kamp kamp);


    /**
     * Saves the provided news for a team and removes the team's news not synced recently
     * @param newsList to add to this team
     * @param teamName of the Team for which to associate news
     * @return true if successful or false if failed
     */
    boolean addNewsToTeam(List<News> newsList, String teamName);
}
