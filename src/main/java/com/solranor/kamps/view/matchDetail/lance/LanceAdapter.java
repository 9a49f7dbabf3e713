/*
 * Binds a list of Lance items to rows inflated from lance_row, keeping each row's child views in a
 * ViewHolder stored as the row's tag. setLances replaces the whole contents. getView then fills
 * each row: HTML text, a small icon chosen by type, an image loaded into the large icon when a
 * time label exists, and a tappable action only when the minute is not -1. Every optional view is
 * set visible or gone on each bind, so a recycled row never keeps the previous item's state.
 */
package com.solranor.kamps.view.matchDetail.lance;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranor.core.data.interfaces.Lance;
import com.solranor.kamps.R;
import com.solranor.kamps.database2.ShareHelper;
import com.solranor.kamps.database2.ThemeHelper;
import com.solranor.kamps.utils.glide.GlideHelper;

import java.util.List;

class LanceAdapter extends ArrayAdapter<Lance> {
    LanceAdapter(Context context) {
        super(context, R.layout.lance_row);
    }

    /**
     * Empties the adapter and adds the given items in order; the list must not be null, and an
     * empty list leaves the adapter empty.
     */
    public void setLances(List<? extends Lance> lances) {
        clear();
        for (Lance lance : lances) {
            add(lance);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Lance lance = getItem(position);
        ViewHolder holder;

        // A new row has its child views looked up once; storing the holder as the tag lets later
        // recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.lance_row, parent, false);
            holder = new ViewHolder();
            holder.tempoTextView = convertView.findViewById(R.id.tempoLanceTextView);
            holder.textView = convertView.findViewById(R.id.textLanceTextView);
            holder.smallIconView = convertView.findViewById(R.id.lanceSmallIcon);
            holder.largeIconView = convertView.findViewById(R.id.lanceLargeIcon);
            holder.actionView = convertView.findViewById(R.id.actionImageView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (lance != null) {
            holder.tempoTextView.setText(lance.getSubstituteName());

            // From Android N the parser takes a flags argument, and compact mode separates block
            // elements with single line breaks; older versions only offer the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.textView.setText(Html.fromHtml(lance.getText(), Html.FROM_HTML_MODE_COMPACT));
            }
            else {
                holder.textView.setText(Html.fromHtml(lance.getText()));
            }

            // Types 1 yellow card, 2 red card, 3 goal, 4 own goal, 5 substitution each pick an
            // icon; any other value hides the small icon so a recycled row does not show a stale
            // one.
            switch (lance.getType()) {
                case 1: {
                    holder.smallIconView.setVisibility(View.VISIBLE);
                    holder.smallIconView.setImageDrawable(ThemeHelper.getYellowCardIcon(getContext()));
                    break;
                }
                case 2: {
                    holder.smallIconView.setVisibility(View.VISIBLE);
                    holder.smallIconView.setImageDrawable(ThemeHelper.getRedCardIcon(getContext()));
                    break;
                }
                case 3: {
                    holder.smallIconView.setVisibility(View.VISIBLE);
                    holder.smallIconView.setImageDrawable(ThemeHelper.getGoalIcon(getContext()));
                    break;
                }
                case 4: {
                    holder.smallIconView.setVisibility(View.VISIBLE);
                    holder.smallIconView.setImageDrawable(ThemeHelper.getRedGoalIcon(getContext()));
                    break;
                }
                case 5: {
                    holder.smallIconView.setVisibility(View.VISIBLE);
                    holder.smallIconView.setImageDrawable(ThemeHelper.getSubstitutionIcon(getContext()));
                    break;
                }
                default: {
                    holder.smallIconView.setVisibility(View.GONE);
                }
            }

            // The time label is used as an image source: when it is non-empty it is loaded
            // circle-cropped, with the user icon as placeholder; when it is empty the view is
            // hidden.
            if (!TextUtils.isEmpty(lance.getTimeLabel())) {
                holder.largeIconView.setVisibility(View.VISIBLE);
                GlideHelper.with(getContext()).load(lance.getTimeLabel()).placeholder(ThemeHelper.getUserIconRes(getContext())).circleCrop().into(holder.largeIconView);
            }
            else {
                holder.largeIconView.setVisibility(View.GONE);
            }

            // -1 means no action; any other value is appended to a fixed link prefix and opened on
            // tap, so 42 opens the prefix followed by 42. The value is kept final so the lambda
            // can capture it.
            final int minute = lance.getMinute();

            if (minute != -1) {
                holder.actionView.setVisibility(View.VISIBLE);
                holder.actionView.setOnClickListener(v -> ShareHelper.openUrl(getContext(), "https://globoplay.globo.com/v/" + minute));
            }
            else {
                holder.actionView.setVisibility(View.GONE);
                // The listener is cleared as well, so a recycled row cannot open the previous
                // item's link.
                holder.actionView.setOnClickListener(null);
            }
        }

        return convertView;
    }

    /**
     * Created once for each inflated row and reused through the row's tag for as long as the row
     * is recycled.
     */
    private class ViewHolder {
        TextView tempoTextView, textView;
        ImageView smallIconView, largeIconView;
        ImageView actionView;
    }
}
