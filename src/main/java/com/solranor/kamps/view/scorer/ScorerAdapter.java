/*
 * Fills each scorer row. onCreateViewHolder inflates player_row, and MyViewHolder binds its five
 * views through ButterKnife. onBindViewHolder then takes the Scorer at the position from
 * ItemListAdapter and writes its photo, team shield, name, position line and goal count into those
 * views. The holder also keeps the Scorer it shows.
 */
package com.solranor.kamps.view.scorer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.solranor.core.data.Scorer;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.R;
import com.solranor.kamps.database2.ThemeHelper;
import com.solranor.kamps.database2.ViewUtils;
import com.solranor.kamps.utils.glide.GlideHelper;
import com.solranor.kamps.view.common.ItemListAdapter;

class ScorerAdapter extends ItemListAdapter<Scorer, ScorerAdapter.MyViewHolder> {

    /**
     * Used for every image and theme lookup while binding; the inflater in onCreateViewHolder uses
     * the parent's context instead.
     */
    private Context context;

    ScorerAdapter(Context context) {
        this.context = context;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Scorer scorer = getItem(position);

        // With MyApp.enabled set, the model passed is null instead of the thumbnail URL, so no
        // player photo is requested. The themed user icon is the placeholder either way, and the
        // image is cropped to a circle.
        GlideHelper.with(context)
                .load(MyApp.enabled ? null : scorer.getThumbUrl())
                .placeholder(ThemeHelper.getUserIconRes(context))
                .circleCrop()
                .into(holder.jogadorIconRow);

        ViewUtils.loadImage(context, scorer.getTeam().getShield(), holder.jogadorTeamImageView);
        holder.jogadorNome.setText(scorer.getName());
        // Joins position and team name, e.g. position "MEI" and team "Alpha" give "MEI - Alpha".
        holder.jogadorPosicaoTime.setText(scorer.getPosition() + " - " + scorer.getTeam().getName());
        // The goal count is turned into a String because TextView.setText(int) would treat the int
        // as a string resource id.
        holder.jogadorTotalGols.setText(String.valueOf(scorer.getGoals()));

        // Overwritten on each rebind, so the holder always carries the item it currently displays.
        holder.scorer = scorer;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.player_row, parent, false);

        return new MyViewHolder(itemView);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        Scorer scorer;

        ImageView jogadorIconRow;

        ImageView jogadorTeamImageView;

        TextView jogadorNome;

        TextView jogadorPosicaoTime;

        TextView jogadorTotalGols;

        MyViewHolder(View view) {
            super(view);
            // Fills the five view fields; ButterKnife throws if player_row lacks any of their ids.
            ButterKnife.bind(this, view);
        }

    }

}
