/*
 * Builds team rows. onCreateViewHolder inflates simple_team_row, and MyViewHolder binds the root,
 * shield and name views and listens for clicks on the root. onBindViewHolder fills them from the
 * Team at the position and highlights the current team. Clicks hand the bound Team to
 * OnTeamClickListener.
 */
package com.solranor.kamps.view.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.solranor.core.data.Team;
import com.solranor.kamps.R;
import com.solranor.kamps.database2.ThemeHelper;
import com.solranor.kamps.database2.ViewUtils;
import com.solranor.kamps.view.common.ItemListAdapter;

class TeamAdapter extends ItemListAdapter<Team, TeamAdapter.MyViewHolder> {

    private Context context;
    /**
     * Shared by every holder; the presenter passes itself here.
     */
    private OnTeamClickListener listener;

    interface OnTeamClickListener {
        void onTeamClick(Team team);
    }


    TeamAdapter(Context context, OnTeamClickListener listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Team team = getItem(position);

        ViewUtils.loadImage(context, team.getShield(), holder.iconTimeInRow);
        holder.timeDisplayableText.setText(team.getName());

        // Both branches set background and text colors because holders are recycled; a row first
        // bound to the current team would otherwise keep its highlight when reused. The current
        // team gets the foreground background with inverse text, others the background with
        // primary text.
        if (team.isCurrent()) {
            holder.simpleTeamRowView.setBackgroundColor(ThemeHelper.getForegroundColor(context));
            holder.timeDisplayableText.setTextColor(ThemeHelper.getTextPrimaryInverseColor(context));
        } else {
            holder.simpleTeamRowView.setBackgroundColor(ThemeHelper.getBackgroundColor(context));
            holder.timeDisplayableText.setTextColor(ThemeHelper.getTextPrimaryColor(context));
        }

        // Read by onClick, so a click reports the team last bound to this holder.
        holder.team = team;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.simple_team_row, parent, false);

        return new MyViewHolder(itemView);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        Team team;

        View simpleTeamRowView;
        ImageView iconTimeInRow;
        TextView timeDisplayableText;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Set once per holder, not per bind; onClick reads team at click time.
            simpleTeamRowView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // team is null until the first bind, so a click before then is ignored.
            if (team != null) {
                listener.onTeamClick(team);
            }
        }
    }

}
