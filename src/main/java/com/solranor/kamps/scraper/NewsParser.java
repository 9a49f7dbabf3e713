/*
 * Scrapes a news feed page into News items. Each div.feed-post-body is read on its own for image,
 * section label, relative time, link, title and summary. Only posts with both a link and a title
 * are kept. The String overload parses the HTML with Jsoup, and the package-level overload takes a
 * Document that is already parsed.
 */
package com.solranor.kamps.scraper;

import android.text.TextUtils;

import com.solranor.core.data.News;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

public class NewsParser {

    public List<News> parseNews(String html) {
        return parseNews(Jsoup.parse(html));
    }

    List<News> parseNews(Document document) {
        List<News> news = new ArrayList<>();
        Elements divNews = document.select("div.feed-post-body");

        for (Element divNewsElement: divNews) {
            String newsImageUrl = null;
            String date = null;
            Date newsDate = null;
            String newsLink = null;
            String newsTitle = null;
            String newsDescription = null;

            Node imgElement = divNewsElement.select("picture.bstn-fd-cover-picture img").first();
            if (imgElement != null)
                newsImageUrl = imgElement.attr("src");

            // html() returns inner markup, so the section label, title and summary may carry
            // entities or tags rather than plain text.
            Element dateElement = divNewsElement.select("span.feed-post-metadata-section").first();
            if (dateElement != null)
                date = dateElement.html();

            Element timeElement = divNewsElement.select("span.feed-post-datetime").first();
            // The post time is a relative phrase, converted by DateUtils.parseRelativeTime. When
            // the element is absent, newsDate stays null.
            if (timeElement != null)
                newsDate = DateUtils.parseRelativeTime(timeElement.html());

            Element linkTitleElement = divNewsElement.select("a.feed-post-link").first();
            if (linkTitleElement != null) {
                newsLink = linkTitleElement.attr("href");
                newsTitle = linkTitleElement.html();
            }

            Element descriptionElement = divNewsElement.select("div.feed-post-body-resumo > div").first();
            if (descriptionElement != null)
                newsDescription = descriptionElement.html();

            // Image, section label, date and description are optional and may be null in the
            // resulting News.
            if (!TextUtils.isEmpty(newsLink) && !TextUtils.isEmpty(newsTitle))
                news.add(new News(newsTitle, newsDescription, newsLink, newsImageUrl, date, newsDate));
        }

        return news;
    }
}
