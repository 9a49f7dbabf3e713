/*
 * Binds lineup rows to a RecyclerView, where each item can carry a separator header plus a home
 * and an away player slot, all drawn in one inflated row layout. onCreateViewHolder inflates the
 * row, and LineupViewHolder looks up its child views once. onBindViewHolder then shows or hides
 * each part for the item. Card and goal counters go through setCountText, which decides visibility
 * and text; only when it reports a nonzero count is the matching theme icon attached. Because rows
 * are recycled, each bind sets the visibility of every section again, so nothing shown for an
 * earlier item lingers.
 */
package com.solranor.kamps.lineup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solranor.core.data.liveMatch.escalacao.EscalacaoData;
import com.solranor.kamps.R;
import com.solranor.kamps.database2.ThemeHelper;
import com.solranor.kamps.view.common.ItemListAdapter;

public class LineupAdapter extends ItemListAdapter<EscalacaoData.DataHolder, LineupAdapter.LineupViewHolder> {

    /**
     * Kept for the string resource and the ThemeHelper colour and icon lookups made while binding;
     * LineupPresenter passes in its own Context.
     */
    private Context context;

    /**
     * Package-private, so adapters are created from within this package, as
     * LineupPresenter.createAdapter does.
     */
    LineupAdapter(Context context) {

        this.context = context;
    }

    @Override
    public void onBindViewHolder(LineupViewHolder holder, int position) {

        // getItem comes from ItemListAdapter and its result is used without a null check, so every
        // bound position must hold an item.
        EscalacaoData.DataHolder item = getItem(position);

        // A separator turns on the header strip, but the player slots below are still bound from
        // the same item, so one item can show a header and player data together.
        if (item.isSeparatorEsquema() || item.isSeparatorSubstitutes()) {

            holder.separatorView.setVisibility(View.VISIBLE);

            if (item.isSeparatorEsquema()) {

                // The formation header shows both texts: the home team's value as the title and
                // the away team's value as the subtitle.
                holder.separatorTitle.setVisibility(View.VISIBLE);
                holder.separatorSubtitle.setVisibility(View.VISIBLE);
                holder.separatorTitle.setText(item.getEscalacaoHomeTeam());
                holder.separatorSubtitle.setText(item.getEscalacaoAwayTeam());

            }
            else if (item.isSeparatorSubstitutes()) {

                holder.separatorTitle.setVisibility(View.VISIBLE);
                // The substitutes header has no subtitle, so it is set GONE; without this, a
                // recycled row that showed a formation header would keep its old subtitle under
                // the substitutes title.
                holder.separatorSubtitle.setVisibility(View.GONE);
                holder.separatorTitle.setText(context.getString(R.string.substitutes));
            }
        }
        else {
            // GONE rather than INVISIBLE, so plain player rows take no space for the header.
            holder.separatorView.setVisibility(View.GONE);
        }

        // A missing home entry leaves the slot blank (see the else branch) instead of skipping the
        // row.
        if (item.getHomeData() != null) {

            holder.homeView.setVisibility(View.VISIBLE);
            holder.homePlayerName.setText(item.getHomeData().getOriginalName());
            holder.homePlayerPosition.setText(item.getHomeData().getOriginalPosition());

            // Example: two yellow cards give a visible view reading "2" with the card icon; one
            // card gives the icon with empty text; zero hides the view and leaves its icon
            // untouched, which is harmless because it is not shown.
            if (setCountText(holder.homeYellowCard, item.getHomeData().getOriginalNumCartaoA())) {
                holder.homeYellowCard.setCompoundDrawablesWithIntrinsicBounds(ThemeHelper.getYellowCardIcon(context),null, null,null);
            }

            if (setCountText(holder.homeRedCard, item.getHomeData().getOriginalNumCartaoV())) {
                holder.homeRedCard.setCompoundDrawablesWithIntrinsicBounds(ThemeHelper.getRedCardIcon(context),null, null,null);
            }

            if (setCountText(holder.homeGoalPro, item.getHomeData().getOriginalNumGoals())) {
                holder.homeGoalPro.setCompoundDrawablesWithIntrinsicBounds(ThemeHelper.getGoalIcon(context),null, null,null);
            }

            if (setCountText(holder.homeGoalAgainst, item.getHomeData().getOriginalNumGoalsAgainst())) {
                holder.homeGoalAgainst.setCompoundDrawablesWithIntrinsicBounds(ThemeHelper.getRedGoalIcon(context),null, null,null);
            }

            // A player with a replacement shows the incoming player's line and greys the original
            // player's name with the secondary text colour.
            if (item.getHomeData().hasReplacement()) {

                holder.homeReplacementView.setVisibility(View.VISIBLE);
                holder.homePlayerName.setTextColor(ThemeHelper.getTextSecondaryColor(context));
                holder.homeReplacementPlayerName.setText(item.getHomeData().getReplacementName());
                holder.homeReplacementPlayerPosition.setText(item.getHomeData().getReplacementPosition());

                // The replacement's counters follow the same count rule and use the same icons as
                // the original player's.
                if (setCountText(holder.homeReplacementYellowCard, item.getHomeData().getReplacementNumCartaoA())) {
                    holder.homeReplacementYellowCard.setCompoundDrawablesWithIntrinsicBounds(ThemeHelper.getYellowCardIcon(context),null, null,null);
                }

                if (setCountText(holder.homeReplacementRedCard, item.getHomeData().getReplacementNumCartaoV())) {
                    holder.homeReplacementRedCard.setCompoundDrawablesWithIntrinsicBounds(ThemeHelper.getRedCardIcon(context),null, null,null);
                }

                if (setCountText(holder.homeReplacementGoalPro, item.getHomeData().getReplacementNumGoals())) {
                    holder.homeReplacementGoalPro.setCompoundDrawablesWithIntrinsicBounds(ThemeHelper.getGoalIcon(context),null, null,null);
                }

                if (setCountText(holder.homeReplacementGoalAgainst, item.getHomeData().getReplacementNumGoalsAgainst())) {
                    holder.homeReplacementGoalAgainst.setCompoundDrawablesWithIntrinsicBounds(ThemeHelper.getRedGoalIcon(context),null, null,null);
                }

            }
            else {
                holder.homeReplacementView.setVisibility(View.GONE);
                // Reset to the primary colour because a recycled row may still carry the secondary
                // colour from a substituted player.
                holder.homePlayerName.setTextColor(ThemeHelper.getTextPrimaryColor(context));
            }
        }
        else {
            // INVISIBLE, unlike GONE, keeps the slot's layout space while hiding it; the
            // replacement block is hidden separately so it cannot show for an empty slot.
            holder.homeView.setVisibility(View.INVISIBLE);
            holder.homeReplacementView.setVisibility(View.GONE);
        }

        // Mirrors the home branch for the away side, with the same counters, icons, replacement
        // block and colour reset.
        if (item.getAwayData() != null) {

            holder.awayView.setVisibility(View.VISIBLE);
            holder.awayPlayerName.setText(item.getAwayData().getOriginalName());
            holder.awayPlayerPosition.setText(item.getAwayData().getOriginalPosition());

            if (setCountText(holder.awayYellowCard, item.getAwayData().getOriginalNumCartaoA())) {
                holder.awayYellowCard.setCompoundDrawablesWithIntrinsicBounds(ThemeHelper.getYellowCardIcon(context),null, null,null);
            }

            if (setCountText(holder.awayRedCard, item.getAwayData().getOriginalNumCartaoV())) {
                holder.awayRedCard.setCompoundDrawablesWithIntrinsicBounds(ThemeHelper.getRedCardIcon(context),null, null,null);
            }

            if (setCountText(holder.awayGoalPro, item.getAwayData().getOriginalNumGoals())) {
                holder.awayGoalPro.setCompoundDrawablesWithIntrinsicBounds(ThemeHelper.getGoalIcon(context),null, null,null);
            }

            if (setCountText(holder.awayGoalAgainst, item.getAwayData().getOriginalNumGoalsAgainst())) {
                holder.awayGoalAgainst.setCompoundDrawablesWithIntrinsicBounds(ThemeHelper.getRedGoalIcon(context),null, null,null);
            }

            if (item.getAwayData().hasReplacement()) {

                holder.awayReplacementView.setVisibility(View.VISIBLE);
                holder.awayPlayerName.setTextColor(ThemeHelper.getTextSecondaryColor(context));
                holder.awayReplacementPlayerName.setText(item.getAwayData().getReplacementName());
                holder.awayReplacementPlayerPosition.setText(item.getAwayData().getReplacementPosition());

                if (setCountText(holder.awayReplacementYellowCard, item.getAwayData().getReplacementNumCartaoA())) {
                    holder.awayReplacementYellowCard.setCompoundDrawablesWithIntrinsicBounds(ThemeHelper.getYellowCardIcon(context),null, null,null);
                }

                if (setCountText(holder.awayReplacementRedCard, item.getAwayData().getReplacementNumCartaoV())) {
                    holder.awayReplacementRedCard.setCompoundDrawablesWithIntrinsicBounds(ThemeHelper.getRedCardIcon(context),null, null,null);
                }

                if (setCountText(holder.awayReplacementGoalPro, item.getAwayData().getReplacementNumGoals())) {
                    holder.awayReplacementGoalPro.setCompoundDrawablesWithIntrinsicBounds(ThemeHelper.getGoalIcon(context),null, null,null);
                }

                if (setCountText(holder.awayReplacementGoalAgainst, item.getAwayData().getReplacementNumGoalsAgainst())) {
                    holder.awayReplacementGoalAgainst.setCompoundDrawablesWithIntrinsicBounds(ThemeHelper.getRedGoalIcon(context),null, null,null);
                }

            }
            else {
                holder.awayReplacementView.setVisibility(View.GONE);
                holder.awayPlayerName.setTextColor(ThemeHelper.getTextPrimaryColor(context));
            }
        }
        else {
            // Same blank-slot handling as the home side.
            holder.awayView.setVisibility(View.INVISIBLE);
            holder.awayReplacementView.setVisibility(View.GONE);
        }
    }

    /**
     * viewType is ignored, so every item, separator or player, uses the escalacao_row layout. The
     * parent is passed so its layout params apply, with attachToRoot false because RecyclerView
     * attaches the row itself.
     */
    @Override
    public LineupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.escalacao_row, parent, false);
        return new LineupViewHolder(itemView);
    }

    /**
     * Holds the row's child views, looked up once per inflated row so binding does no view
     * searches; the fields are package-visible and are read directly by onBindViewHolder.
     */
    class LineupViewHolder extends RecyclerView.ViewHolder {

        View separatorView;
        TextView separatorTitle;
        TextView separatorSubtitle;
        View homeView;
        TextView homeYellowCard;
        TextView homeRedCard;
        TextView homeGoalPro;
        TextView homeGoalAgainst;
        TextView homePlayerName;
        TextView homePlayerPosition;
        View homeReplacementView;
        TextView homeReplacementYellowCard;
        TextView homeReplacementRedCard;
        TextView homeReplacementGoalPro;
        TextView homeReplacementGoalAgainst;
        TextView homeReplacementPlayerName;
        TextView homeReplacementPlayerPosition;
        View awayView;
        TextView awayYellowCard;
        TextView awayRedCard;
        TextView awayGoalPro;
        TextView awayGoalAgainst;
        TextView awayPlayerName;
        TextView awayPlayerPosition;
        View awayReplacementView;
        TextView awayReplacementYellowCard;
        TextView awayReplacementRedCard;
        TextView awayReplacementGoalPro;
        TextView awayReplacementGoalAgainst;
        TextView awayReplacementPlayerName;
        TextView awayReplacementPlayerPosition;

        LineupViewHolder(View view) {
            super(view);

            separatorView = view.findViewById(R.id.separator);
            // These casts require each id to be a TextView in escalacao_row, otherwise
            // construction throws ClassCastException; the three container ids stay plain View.
            separatorTitle = (TextView) view.findViewById(R.id.separatorTextView1);
            separatorSubtitle = (TextView) view.findViewById(R.id.separatorTextView2);
            homeView = view.findViewById(R.id.homeView);
            homeYellowCard = (TextView) view.findViewById(R.id.homeYellowCard);
            homeRedCard = (TextView) view.findViewById(R.id.homeRedCard);
            homeGoalPro = (TextView) view.findViewById(R.id.homeGoalPro);
            homeGoalAgainst = (TextView) view.findViewById(R.id.homeGoalAgainst);
            homePlayerName = (TextView) view.findViewById(R.id.homePlayerName);
            homePlayerPosition = (TextView) view.findViewById(R.id.homePlayerPosition);
            homeReplacementView = view.findViewById(R.id.homeReplacementView);
            homeReplacementYellowCard = (TextView) view.findViewById(R.id.homeReplacementYellowCard);
            homeReplacementRedCard = (TextView) view.findViewById(R.id.homeReplacementRedCard);
            homeReplacementGoalPro = (TextView) view.findViewById(R.id.homeReplacementGoalPro);
            homeReplacementGoalAgainst = (TextView) view.findViewById(R.id.homeReplacementGoalAgainst);
            homeReplacementPlayerName = (TextView) view.findViewById(R.id.homeReplacementPlayerName);
            homeReplacementPlayerPosition = (TextView) view.findViewById(R.id.homeReplacementPlayerPosition);
            awayView = view.findViewById(R.id.awayView);
            awayYellowCard = (TextView) view.findViewById(R.id.awayYellowCard);
            awayRedCard = (TextView) view.findViewById(R.id.awayRedCard);
            awayGoalPro = (TextView) view.findViewById(R.id.awayGoalPro);
            awayGoalAgainst = (TextView) view.findViewById(R.id.awayGoalAgainst);
            awayPlayerName = (TextView) view.findViewById(R.id.awayPlayerName);
            awayPlayerPosition = (TextView) view.findViewById(R.id.awayPlayerPosition);
            awayReplacementView = view.findViewById(R.id.awayReplacementView);
            awayReplacementYellowCard = (TextView) view.findViewById(R.id.awayReplacementYellowCard);
            awayReplacementRedCard = (TextView) view.findViewById(R.id.awayReplacementRedCard);
            awayReplacementGoalPro = (TextView) view.findViewById(R.id.awayReplacementGoalPro);
            awayReplacementGoalAgainst = (TextView) view.findViewById(R.id.awayReplacementGoalAgainst);
            awayReplacementPlayerName = (TextView) view.findViewById(R.id.awayReplacementPlayerName);
            awayReplacementPlayerPosition = (TextView) view.findViewById(R.id.awayReplacementPlayerPosition);
        }
    }

    // Hides the view for a zero count; a count of one shows only the icon, higher counts show the number.
    private boolean setCountText(TextView view, int value) {

        // Visibility is set in all three cases, so a recycled view hidden for a zero count appears
        // again for a nonzero one.
        if (value == 0) {
            view.setVisibility(View.GONE);
            return false;
        }
        else if (value == 1) {
            view.setVisibility(View.VISIBLE);
            // Text is cleared rather than left alone, so a recycled view that showed "3" does not
            // keep it when the count is one.
            view.setText("");
            return true;
        }
        else {
            view.setVisibility(View.VISIBLE);
            view.setText(String.valueOf(value));
            return true;
        }
    }
}
