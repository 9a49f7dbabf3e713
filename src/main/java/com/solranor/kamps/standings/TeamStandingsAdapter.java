/*
 * Binds standings rows to the team_row layout. Each holder looks up its views once. bind fills
 * them from one team entry: position colour, group header, shield, points, and the optional
 * columns enabled in AppPreferences. A tap on a row reports the bound entry to the shared
 * selection listener, but only when it has a named team.
 */
package com.solranor.kamps.standings;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solranor.core.data.interfaces.TeamPontosCorridosInterface;
import com.solranor.kamps.R;
import com.solranor.kamps.database2.ThemeHelper;
import com.solranor.kamps.database2.ViewUtils;
import com.solranor.kamps.storage.preferences.AppPreferences;
import com.solranor.kamps.view.common.ItemListAdapter;

class TeamStandingsAdapter extends ItemListAdapter<TeamPontosCorridosInterface, TeamStandingsAdapter.TeamViewHolder> {

    private Context context;
    private AppPreferences columnSettings;
    private TeamSelectionListener listener;

    /**
     * All rows share the same context, preferences and listener; the preferences are read on every
     * bind, so a changed column setting shows on the next rebind.
     */
    TeamStandingsAdapter(Context context, AppPreferences columnSettings, TeamSelectionListener listener) {
        this.context = context;
        this.columnSettings = columnSettings;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(TeamViewHolder holder, int position) {
        holder.bind(getItem(position), context, columnSettings);
    }

    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_row, parent, false);
        return new TeamViewHolder(view, listener);
    }

    /**
     * Holds one row's views and the entry last bound to it; it is its own click listener so the
     * tap handler can read that entry.
     */
    static class TeamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView positionText;
        private TextView goalsForText;
        private TextView nameText;
        private TextView winsText;
        private TextView lossesText;
        private TextView drawsText;
        private TextView goalsAgainstText;
        private TextView goalDifferenceText;
        private TextView pointsText;
        private TextView efficiencyText;
        private TextView gamesText;
        private TextView separatorView;
        private ImageView teamIcon;
        private TextView variationText;
        /**
         * Null until the first bind.
         */
        private TeamPontosCorridosInterface team;
        private TeamSelectionListener listener;

        TeamViewHolder(View view, TeamSelectionListener listener) {
            super(view);


            // Each view is looked up once here and reused across binds of the recycled row.
            separatorView = (TextView) view.findViewById(R.id.time_row_separator);
            teamIcon = (ImageView) view.findViewById(R.id.iconTimeInRow);
            positionText = (TextView) view.findViewById(R.id.posicaoDoTime);
            nameText = (TextView) view.findViewById(R.id.timeDisplayableText);
            pointsText = (TextView) view.findViewById(R.id.timeDisplayablePontos);
            gamesText = (TextView) view.findViewById(R.id.cJogos);
            winsText = (TextView) view.findViewById(R.id.cVitorias);
            drawsText = (TextView) view.findViewById(R.id.cEmpates);
            lossesText = (TextView) view.findViewById(R.id.cDerrotas);
            goalsForText = (TextView) view.findViewById(R.id.cGolsPro);
            goalsAgainstText = (TextView) view.findViewById(R.id.cGolsContra);
            goalDifferenceText = (TextView) view.findViewById(R.id.cSaldoDeGols);
            efficiencyText = (TextView) view.findViewById(R.id.cAproveitamento);
            variationText = (TextView) view.findViewById(R.id.cVariacao);

            this.listener = listener;
            // Registered once; the listener passed in stays with this holder through every rebind.
            view.setOnClickListener(this);
        }

        void bind(TeamPontosCorridosInterface tpci, Context context, AppPreferences prefs) {
            // Stored so onClick reports the entry this recycled holder shows now, not the one it
            // was created for.
            team = tpci;

            // The interface getters are named apart from the columns they return (see
            // TeamPontosCorridos): getTeamName = position text, getLogoUrl = row colour,
            // isClassified/getShortName = group header, getGoalDifference = defeats, getPosition =
            // goals against, getGoalsAgainst = matches, getLosses = goal difference, getPlayed =
            // variation, getDraws = wins, getWins = draws.
            // Uses the team's own color, falling back to the theme default when missing or invalid
            int parsedColor;
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so "#00FF00" gives
            // green; other text throws IllegalArgumentException, caught below.
            String colorString = tpci.getLogoUrl();
            if (TextUtils.isEmpty(colorString)) {
                // TextUtils.isEmpty treats both null and "" as empty.
                parsedColor = ThemeHelper.getTextPrimaryColor(context);
            } else {
                try {
                    parsedColor = Color.parseColor(colorString);
                } catch (IllegalArgumentException ex) {
                    parsedColor = ThemeHelper.getTextPrimaryColor(context);
                }
            }
            positionText.setTextColor(parsedColor);

            // Every branch sets visibility both ways because a recycled holder keeps what the
            // previous entry set; a header left VISIBLE would otherwise show on the wrong row.
            if (tpci.isClassified()) {
                separatorView.setVisibility(View.VISIBLE);
                separatorView.setText(tpci.getShortName());
            } else {
                // GONE rather than INVISIBLE, so a row without a header takes no space.
                separatorView.setVisibility(View.GONE);
            }


            ViewUtils.loadShield(context, tpci.getTeam(), teamIcon);

            positionText.setText(tpci.getTeamName());
            // Points are always shown; only the columns below depend on preferences.
            pointsText.setText(String.valueOf(tpci.getPoints()));

            // Whole numbers are shown without decimals
            if (prefs.isAproveitamentoHeader()) {
                efficiencyText.setVisibility(View.VISIBLE);

                // Example: 50.0 % 1 is 0, so the text is "50"; 66.7 % 1 is about 0.7, so the text
                // is "66.7".
                double efficiencyDouble = tpci.getWinPercentage();
                String efficiencyString = (efficiencyDouble % 1 == 0) ? String.valueOf((int) efficiencyDouble) : String.valueOf(efficiencyDouble);
                efficiencyText.setText(efficiencyString);
            } else {
                efficiencyText.setVisibility(View.GONE);
            }

            // Each optional column follows one pattern: its preference flag sets visibility, and
            // text is written only while the column is visible, so a hidden column keeps its last
            // text until shown again.
            if (prefs.isDefeatsHeader()) {
                lossesText.setVisibility(View.VISIBLE);
                lossesText.setText(String.valueOf(tpci.getGoalDifference()));
            } else {
                lossesText.setVisibility(View.GONE);
            }

            if (prefs.isDrawsHeader()) {
                drawsText.setVisibility(View.VISIBLE);
                drawsText.setText(String.valueOf(tpci.getWins()));
            } else {
                drawsText.setVisibility(View.GONE);
            }

            if (prefs.isGoalsConHeader()) {
                goalsAgainstText.setVisibility(View.VISIBLE);
                goalsAgainstText.setText(String.valueOf(tpci.getPosition()));
            } else {
                goalsAgainstText.setVisibility(View.GONE);
            }

            if (prefs.isGoalsProHeader()) {
                goalsForText.setVisibility(View.VISIBLE);
                goalsForText.setText(String.valueOf(tpci.getGoalsFor()));
            } else {
                goalsForText.setVisibility(View.GONE);
            }

            if (prefs.isMatchesHeader()) {
                gamesText.setVisibility(View.VISIBLE);
                gamesText.setText(String.valueOf(tpci.getGoalsAgainst()));
            } else {
                gamesText.setVisibility(View.GONE);
            }

            if (prefs.isSaldoDeGoalsHeader()) {
                goalDifferenceText.setVisibility(View.VISIBLE);
                goalDifferenceText.setText(String.valueOf(tpci.getLosses()));
            } else {
                goalDifferenceText.setVisibility(View.GONE);
            }

            if(prefs.isWinsHeader()){
                winsText.setVisibility(View.VISIBLE);
                winsText.setText(String.valueOf(tpci.getDraws()));
            }else{
                winsText.setVisibility(View.GONE);
            }

            if(prefs.isVariacaoHeader()){
                variationText.setVisibility(View.VISIBLE);
                variationText.setText(String.valueOf(tpci.getPlayed()));
            }else{
                variationText.setVisibility(View.GONE);
            }

            // The name is cleared rather than left as it was, so a recycled row never shows the
            // previous team's name.
            if (tpci.getTeam() != null) {
                nameText.setText(tpci.getTeam().getName());
            } else {
                nameText.setText("");
            }
        }

        @Override
        public void onClick(View v) {
            // A tap does nothing before the first bind, or when the team or its name is missing or
            // empty, so the listener always gets an entry with a named team.
            if (team != null && team.getTeam() != null && !TextUtils.isEmpty(team.getTeam().getName())) {
                listener.onTeamSelected(team);
            }
        }
    }
}
