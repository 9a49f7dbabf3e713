/*
 * Shows MatchSimulado items as match rows and turns taps on a row into MatchActionListener2 calls.
 * Binding fills the shields, team names, round/key numbers, goals, date and an optional separator
 * header. For the numeric fields, -1 means "absent" and hides that view. Each bind stores its
 * match in the holder. Click listeners are wired once, when a holder is created. Taps on home-side
 * views send HOME_TEAM, taps on away-side views send AWAY_TEAM, taps on views without a tag send
 * INIT, and a long press on the row sends RESET.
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
import com.solranor.core.data.simulado.MatchSimulado;
import com.solranor.kamps.R;
import com.solranor.kamps.database.realm.SimuladoStepListener.SimuladoStep;
import com.solranor.kamps.database2.ViewUtils;
import com.solranor.kamps.view.common.ItemListAdapter;

public class MatchListAdapter2 extends ItemListAdapter<MatchSimulado, MatchListAdapter2.MatchViewHolder> {
    private Context context;
    private MatchActionListener2 listener;
    /**
     * When true, the separator header stays hidden even for matches that ask for one.
     */
    private boolean hideSeparator;

    /**
     * The listener is not checked for null, and every click in the holder calls it directly.
     */
    MatchListAdapter2(Context context, MatchActionListener2 listener, boolean hideSeparator) {
        this.context = context;
        this.listener = listener;
        this.hideSeparator = hideSeparator;
    }

    @Override
    public void onBindViewHolder(MatchViewHolder holder, int position) {
        MatchSimulado match = getItem(position);

        ViewUtils.loadShield(context, match.getMatchHomeTeam(), holder.homeIcon);
        ViewUtils.loadShield(context, match.getMatchAwayTeam(), holder.awayIcon);

        String rodadaTexto;
        String chaveTexto;

        String rodadaNumber;
        // Rows are recycled, so every branch sets visibility both ways. Otherwise a view hidden
        // for one match would stay hidden for the next. For example, a real home score of 3 with 2
        // penalty goals shows "3 (2)".
        if (match.getRodadaNumber() != -1) {
            // Here homeScore shows the round number, plus the group number in brackets when it is
            // not -1. For example, round 4 in group 2 shows "4 (2)", and round 4 with group -1
            // shows just "4".
            rodadaNumber = String.valueOf(match.getRodadaNumber());
            String groupLabel = "";

            if (match.getGroupNum() != -1) {
                groupLabel = " (" + match.getGroupNum() + ")";
            }

            rodadaTexto = rodadaNumber + groupLabel;
            holder.homeScore.setText(rodadaTexto);
            holder.homeScore.setVisibility(View.VISIBLE);
        } else {
            holder.homeScore.setVisibility(View.GONE);
        }

        String chaveNumber;
        // For example, a real away score of 5 with 2 penalty goals shows "(2) 5". Without penalties it
        // shows just "5".
        if (match.getChaveJogoNum() != -1) {
            // Here awayScore shows the key game number, with the rodada value in front when it is
            // not -1. For example, key 7 with rodada 3 shows "(3) 7".
            chaveNumber = String.valueOf(match.getChaveJogoNum());

            if (match.getRodada() != -1) {
                chaveNumber = "(" + match.getRodada() + ") " + chaveNumber;
            }

            chaveTexto = chaveNumber;
            holder.awayScore.setText(chaveTexto);
            holder.awayScore.setVisibility(View.VISIBLE);
        } else {
            holder.awayScore.setVisibility(View.GONE);
        }

        // The goal counts reuse the chaveNumber variable only as a temporary string. A count of -1
        // hides its view, so a count of 0 still shows "0".
        if (match.getHomeGoals() != -1) {
            chaveNumber = String.valueOf(match.getHomeGoals());
            holder.homeSimulatedScore.setText(chaveNumber);
            holder.homeSimulatedScore.setVisibility(View.VISIBLE);
        } else {
            holder.homeSimulatedScore.setVisibility(View.GONE);
        }

        if (match.getAwayGoals() != -1) {
            chaveNumber = String.valueOf(match.getAwayGoals());
            holder.awaySimulatedScore.setText(chaveNumber);
            holder.awaySimulatedScore.setVisibility(View.VISIBLE);
        } else {
            holder.awaySimulatedScore.setVisibility(View.GONE);
        }


        // The group name goes into the stadium view on every bind, with no visibility toggle.
        holder.stadiumText.setText(match.getGroupName());

        if (match.getMatchDate() != null) {
            holder.dateText.setText(DateUtils.formatWithWeekday(match.getMatchDate()));
            holder.dateText.setVisibility(View.VISIBLE);
        } else {
            holder.dateText.setVisibility(View.GONE);
        }

        // The header is shown only when the match asks for it and the adapter was not built with
        // hideSeparator.
        if (match.isShouldAddHeader() && !hideSeparator) {
            holder.separatorText.setVisibility(View.VISIBLE);
            holder.separatorText.setText(ViewUtils.getMatchLabel(match.getMatch(), context));
        } else {
            holder.separatorText.setVisibility(View.GONE);
        }

        // A missing team gets an empty name rather than being skipped, so a recycled row never
        // keeps the previous match's team name.
        if (match.getMatchHomeTeam() != null) {
            holder.homeName.setText(match.getMatchHomeTeam().getName());
        } else {
            holder.homeName.setText("");
        }

        if (match.getMatchAwayTeam() != null) {
            holder.awayName.setText(match.getMatchAwayTeam().getName());
        } else {
            holder.awayName.setText("");
        }

        // The click handlers read this field, so it must be reassigned on every bind for the
        // callback to report the match now shown in the row.
        holder.match = match;
    }


    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.match_row, parent, false);
        return new MatchViewHolder(view);
    }


    /**
     * Holds the row's views, found once per holder, and acts as the click and long-click handler
     * for them. The match field always holds the most recently bound item.
     */
    class MatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        MatchSimulado match;
        ImageView homeIcon;
        ImageView awayIcon;
        TextView homeScore;
        TextView awayScore;
        TextView homeSimulatedScore;
        TextView awaySimulatedScore;

        TextView stadiumText;
        TextView dateText;
        TextView separatorText;
        TextView homeName;
        TextView awayName;

        MatchViewHolder(View view) {
            super(view);

            separatorText = (TextView) view.findViewById(R.id.jogo_row_separator);

            // The tag tells onClick which team a clicked view belongs to
            homeIcon = (ImageView) view.findViewById(R.id.iconTimeMandante);
            homeIcon.setTag("homeTeam");
            homeIcon.setOnClickListener(this);

            homeName = (TextView) view.findViewById(R.id.timeMandanteName);
            homeName.setTag("homeTeam");
            homeName.setOnClickListener(this);

            homeScore = (TextView) view.findViewById(R.id.placarMandante);
            homeScore.setTag("homeTeam");
            homeScore.setOnClickListener(this);

            homeSimulatedScore = (TextView) view.findViewById(R.id.placarSimuladoMandante);
            homeSimulatedScore.setTag("homeTeam");
            homeSimulatedScore.setOnClickListener(this);

            // The stadium and date views get neither a tag nor a listener of their own.
            stadiumText = (TextView) view.findViewById(R.id.jogoEstadio);
            dateText = (TextView) view.findViewById(R.id.jogoData);

            awayName = (TextView) view.findViewById(R.id.timeVisitanteName);
            awayName.setTag("awayTeam");
            awayName.setOnClickListener(this);

            awaySimulatedScore = (TextView) view.findViewById(R.id.placarSimuladoVisitante);
            awaySimulatedScore.setTag("awayTeam");
            awaySimulatedScore.setOnClickListener(this);

            awayScore = (TextView) view.findViewById(R.id.placarVisitante);
            awayScore.setTag("awayTeam");
            awayScore.setOnClickListener(this);

            awayIcon = (ImageView) view.findViewById(R.id.iconTimeVisitante);
            awayIcon.setTag("awayTeam");
            awayIcon.setOnClickListener(this);

            // The long-click listener is set only on the row view, so RESET comes only from a long
            // press there.
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Any clicked view without a tag, such as the row view when the layout gives it none,
            // reports INIT.
            if (view.getTag() == null) {
                listener.onMatchAction(match, SimuladoStep.INIT);
            } else {
                // A tag that is neither "homeTeam" nor "awayTeam" makes the click do nothing.
                if (view.getTag().equals("homeTeam")) {
                    listener.onMatchAction(match, SimuladoStep.HOME_TEAM);
                } else if (view.getTag().equals("awayTeam")) {
                    listener.onMatchAction(match, SimuladoStep.AWAY_TEAM);
                }
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Returning true consumes the long press.
            listener.onMatchAction(match, SimuladoStep.RESET);
            return true;
        }
    }

}
