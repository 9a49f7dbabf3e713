/*
 * Callback for opening a news item, with a built-in implementation that does nothing.
 */
package com.solranor.kamps.news;

import com.solranor.core.data.News;

interface NewsNavigator {
    void openNews(News news);

    class EmptyNewsNavigator implements NewsNavigator {
        @Override
        public void openNews(News news) {
        }
    }
}
