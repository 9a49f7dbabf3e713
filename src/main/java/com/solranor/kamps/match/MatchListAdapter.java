/*
 * Binds each Match into a match_row: both shields, team names, scores with optional penalty goals,
 * date, a middle line of text and an optional separator header. Two constructor flags are fixed
 * for the adapter's life: hideSeparators suppresses the header even when the match asks for one,
 * and showKampName puts the championship name in place of the stadium. Each view holder keeps the
 * match it last bound and reports clicks and long clicks on the whole row to the listener with
 * that match.
 */
package com.solranor.kamps.match;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;

import com.solranor.core.data.Match;
import com.solranor.kamps.R;
import com.solranor.kamps.database2.ViewUtils;
import com.solranor.kamps.view.common.ItemListAdapter;

public class MatchListAdapter extends ItemListAdapter<Match, MatchListAdapter.MatchViewHolder> {

    private Context context;
    private MatchActionListener listener;
    /**
     * When true, no separator is shown for any row, whatever the match's isHeaderShown says.
     */
    private boolean hideSeparators;
    /**
     * Chooses what goes in the stadium TextView: the championship name when true, the stadium when
     * false.
     */
    private boolean showKampName;

    public MatchListAdapter(Context context, MatchActionListener listener, boolean hideSeparators, boolean showKampName) {
        this.context = context;
        this.listener = listener;
        this.hideSeparators = hideSeparators;
        this.showKampName = showKampName;
    }

    @Override
    public void onBindViewHolder(MatchViewHolder holder, int position) {
        Match match = getItem(position);
        // Shields are loaded from the team values even when those are null; the name fields below
        // handle null teams separately.
        ViewUtils.loadShield(context, match.getHomeTeamValue(), holder.homeIcon);
        ViewUtils.loadShield(context, match.getAwayTeamValue(), holder.awayIcon);

        // A score of -1 means no score yet, so the view is hidden. Every branch sets visibility
        // both ways because a recycled holder keeps whatever the previous match left.
        if (match.getHomeScore() != -1) {
            String score = String.valueOf(match.getHomeScore());

            // Penalty goals go after the home score and before the away score, e.g. home 1 with 4
            // penalties gives "1 (4)" and away 1 with 3 gives "(3) 1".
            if (match.getHomePenaltyGoalsValue() != -1) {
                score += " (" + match.getHomePenaltyGoalsValue() + ")";
            }

            holder.homeScore.setText(score);
            holder.homeScore.setVisibility(View.VISIBLE);
        } else {
            holder.homeScore.setVisibility(View.GONE);
        }
        if (match.getAwayScore() != -1) {
            String score = String.valueOf(match.getAwayScore());

            if (match.getAwayPenaltyGoalsValue() != -1) {
                score = "(" + match.getAwayPenaltyGoalsValue() + ") " + score;
            }

            holder.awayScore.setText(score);
            holder.awayScore.setVisibility(View.VISIBLE);
        } else {
            holder.awayScore.setVisibility(View.GONE);
        }
        if (showKampName) {
            holder.stadium.setText(match.getCommonKampNameValue());
        } else {
            holder.stadium.setText(match.getStadiumValue());
        }

        // A null date hides the date view instead of formatting it.
        if (match.getDateValue() != null) {
            holder.date.setText(DateUtils.formatWithWeekday(match.getDateValue()));
            holder.date.setVisibility(View.VISIBLE);
        } else {
            holder.date.setVisibility(View.GONE);
        }

        // The header text comes from ViewUtils.getMatchLabel and is only set when the header is
        // visible.
        if (match.isHeaderShown() && !hideSeparators) {
            holder.separatorView.setVisibility(View.VISIBLE);
            holder.separatorView.setText(ViewUtils.getMatchLabel(match, context));
        } else {
            holder.separatorView.setVisibility(View.GONE);
        }

        // A null team clears the name to an empty string so a recycled row does not show the
        // previous team.
        if (match.getHomeTeamValue() != null) {
            holder.homeName.setText(match.getHomeTeamValue().getName());
        } else {
            holder.homeName.setText("");
        }
        if (match.getAwayTeamValue() != null) {
            holder.awayName.setText(match.getAwayTeamValue().getName());
        } else {
            holder.awayName.setText("");
        }

        // Stored last so the holder's click handlers report the match now on screen.
        holder.match = match;
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.match_row, parent, false);
        return new MatchViewHolder(v);
    }

    /**
     * Holds a single Match row
     */
    class MatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        /**
         * Null until the first bind, so clicks on an unbound row are ignored.
         */
        Match match;

        ImageView homeIcon;
        ImageView awayIcon;
        TextView homeName;
        TextView homeScore;
        TextView awayName;
        TextView awayScore;
        TextView date;
        TextView stadium;
        TextView separatorView;

        MatchViewHolder(View v) {
            super(v);

            separatorView = (TextView) v.findViewById(R.id.jogo_row_separator);

            homeIcon = (ImageView) v.findViewById(R.id.iconTimeMandante);
            homeName = (TextView) v.findViewById(R.id.timeMandanteName);
            homeScore = (TextView) v.findViewById(R.id.placarMandante);

            stadium = (TextView) v.findViewById(R.id.jogoEstadio);
            date = (TextView) v.findViewById(R.id.jogoData);

            awayName = (TextView) v.findViewById(R.id.timeVisitanteName);
            awayScore = (TextView) v.findViewById(R.id.placarVisitante);
            awayIcon = (ImageView) v.findViewById(R.id.iconTimeVisitante);

            // The whole row is the click target; the holder handles both kinds of click itself.
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (match != null) {
                listener.onMatchClicked(match);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press so no plain click follows; an unbound row
            // returns false and lets the event pass on.
            if (match != null) {
                listener.onMatchLongClicked(match);
                return true;
            }
            return false;
        }
    }
}
