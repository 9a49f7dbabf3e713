/*
 * Binds each lineup player to a grid cell. The name is coloured by the player's cards, a goal icon
 * shows when the player has any goals or own goals, and the photo and team image are loaded into
 * the cell. Items come from the ItemListAdapter base through getItem, and every holder is inflated
 * from the escalacao_player layout.
 */
package com.solranor.kamps.view.escalacaoMatchField;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.solranor.core.data.liveMatch.escalacao.EscalacaoDataPlayer;
import com.solranor.kamps.R;
import com.solranor.kamps.database2.ThemeHelper;
import com.solranor.kamps.database2.ViewUtils;
import com.solranor.kamps.utils.glide.GlideHelper;
import com.solranor.kamps.view.common.ItemListAdapter;

public class EscalacaoMatchFieldAdapter extends ItemListAdapter<EscalacaoDataPlayer, EscalacaoMatchFieldAdapter.MyViewHolder> {

    /**
     * Used for colour resources and image loading, and kept for the adapter's whole life.
     */
    private Context context;

    EscalacaoMatchFieldAdapter(Context context) {
        this.context = context;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView playerImageView;
        ImageView playerTeamImageView;
        ImageView playerGoalImageView;
        TextView playerNameTextView;

        MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        EscalacaoDataPlayer item = getItem(position);

        // Cards
        if (item.getNumCartaoV() > 0) {
            holder.playerNameTextView.setTextColor(Color.RED);
        } else if (item.getNumCartaoA() > 0) {
            holder.playerNameTextView.setTextColor(context.getResources().getColor(R.color.md_yellow_700));
        } else {
            holder.playerNameTextView.setTextColor(Color.BLACK);
        }

        // Player name
        holder.playerNameTextView.setText(item.getName());

        // Gols
        if (item.getNumGoals() > 0 || item.getNumGoalsAgainst() > 0) {
            holder.playerGoalImageView.setVisibility(View.VISIBLE);
        } else {
            holder.playerGoalImageView.setVisibility(View.GONE);
        }

        // Imagens
        GlideHelper.with(context)
                .load(item.getPhoto())
                .placeholder(ThemeHelper.getUserIconRes(context))
                .circleCrop()
                .into(holder.playerImageView);

        // The team image is chosen from the team name, not from a URL.
        ViewUtils.loadImage(context, item.getTeamName(), holder.playerTeamImageView);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.escalacao_player, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }
}
