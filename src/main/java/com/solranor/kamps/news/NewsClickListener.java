/*
 * Callback through which the news adapter reports a tapped news item.
 */
package com.solranor.kamps.news;

import com.solranor.core.data.News;

interface NewsClickListener {
    void onNewsClick(News news);
}
