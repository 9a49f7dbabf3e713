/*
 * Shows News items as rows with an image, a title and an optional summary. Row taps go to a
 * NewsClickListener, but only for items that have a non-empty URL.
 */
package com.solranor.kamps.news;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solranor.core.data.News;
import com.solranor.kamps.R;
import com.solranor.kamps.utils.glide.GlideHelper;
import com.solranor.kamps.view.common.ItemListAdapter;

class NewsListAdapter extends ItemListAdapter<News, NewsListAdapter.NewsViewHolder> {

    private Context context;
    private NewsClickListener listener;

    NewsListAdapter(Context context, NewsClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        News news = getItem(position);

        // The image is requested again on every bind, because the holder's ImageView may still
        // show a recycled row's picture.
        GlideHelper.with(context)
                .load(news.getImgUrl())
                .into(holder.image);

        holder.titleText.setText(news.getTitle());

        // A summary that is null or empty hides the view. Otherwise the view is set back to
        // visible, since a recycled row may have hidden it.
        if (TextUtils.isEmpty(news.getResumo())) {
            holder.summaryText.setVisibility(View.GONE);
        } else {
            holder.summaryText.setText(news.getResumo());
            holder.summaryText.setVisibility(View.VISIBLE);
        }

        // Stored on each bind so that onClick reports the item now shown in the row.
        holder.news = news;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_news, parent, false);
        return new NewsViewHolder(view);
    }

    class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        News news;
        ImageView image;
        TextView titleText;
        TextView summaryText;

        NewsViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.newsImageView);
            titleText = (TextView) view.findViewById(R.id.newsTitleTextView);
            summaryText = (TextView) view.findViewById(R.id.newsResumoTextView);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The null check covers a holder that has not been bound yet. Items without a URL are
            // ignored, so the listener only ever gets news that has a URL.
            if (news != null && !TextUtils.isEmpty(news.getUrl())) {
                listener.onNewsClick(news);
            }
        }
    }
}
