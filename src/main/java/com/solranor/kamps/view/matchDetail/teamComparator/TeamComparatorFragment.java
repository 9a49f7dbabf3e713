/*
 * Shows two teams' standings side by side for one match. newInstance stores the home and away team
 * names and the match date as arguments. onCreateView inflates the layout, binds the twenty
 * TextViews, injects the two repositories and then calls loadComparison. loadComparison looks the
 * match up again from those arguments, asks StandingsRepository for both teams' standings and
 * hands them to showComparison. Binding and injection must happen before loadComparison, since it
 * uses the repositories and writes to the views.
 */
package com.solranor.kamps.view.matchDetail.teamComparator;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solranor.core.data.Match;
import com.solranor.core.data.TeamPontosCorridos;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.R;
import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.database.realm.StandingsRepository;

import java.util.Date;

public class TeamComparatorFragment extends Fragment {

    /**
     * Set in onCreateView and used in onDestroyView to clear the view fields once the view
     * hierarchy is gone.
     */
    private Unbinder unbinder;


    /**
     * Assigned by TeamComparatorFragment_ViewBinding from the layout's ids and set back to null on
     * unbind; they are package-private so that the binding can assign them.
     */
    TextView homePosition;
    TextView awayPosition;
    TextView homePoints;
    TextView awayPoints;
    TextView homeWins;
    TextView awayWins;
    TextView homeDraws;
    TextView awayDraws;
    TextView homeDefeats;
    TextView awayDefeats;
    TextView homeGoalsPro;
    TextView awayGoalsPro;
    TextView homeGoalsCon;
    TextView awayGoalsCon;
    TextView homeSG;
    TextView awaySG;
    TextView homeAp;
    TextView awayAp;
    TextView homeVariation;
    TextView awayVariation;

    /**
     * Assigned by TeamComparatorFragmentInjector's static methods, which write these
     * package-private fields directly.
     */
    StandingsRepository standingsRepository;
    MatchRepository matchRepository;


    /**
     * The framework recreates fragments through a public no-argument constructor, so the match
     * data travels in the arguments Bundle set by newInstance rather than in constructor
     * parameters.
     */
    public TeamComparatorFragment() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling unbind a second time throws, because the binding has already cleared its target.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.team_comparator_fragment, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        // requireActivity throws if the fragment is not attached; here in onCreateView it is, so
        // the application component can be reached.
        MyApp app = (MyApp) requireActivity().getApplication();
        app.getApplicationComponent().inject(this);

        loadComparison();

        return rootView;
    }


    public static TeamComparatorFragment newInstance(Match match) {
        TeamComparatorFragment f = new TeamComparatorFragment();

        // With a null match no arguments are set, so loadComparison does nothing and every view
        // keeps the layout's own text.
        if (match != null) {
            Bundle args = new Bundle();
            args.putString("HOME_TEAM_NAME", match.getHomeTeamValue().getName());
            args.putString("AWAY_TEAM_NAME", match.getAwayTeamValue().getName());
            // The date is stored as a Serializable and cast back to Date in loadComparison; the
            // three keys here must match the ones read there.
            args.putSerializable("MATCH_DATE", match.getDateValue());
            f.setArguments(args);
        }

        return f;
    }

    private void loadComparison() {

        if (getArguments() != null) {
            String homeName = getArguments().getString("HOME_TEAM_NAME");
            String awayName = getArguments().getString("AWAY_TEAM_NAME");
            Date date = (Date) getArguments().getSerializable("MATCH_DATE");
            // Only the names and date are stored, so the Match is looked up again here from those
            // three values.
            Match match = matchRepository.findMatchByTeamsAndDate(homeName, awayName, date);

            Pair<TeamPontosCorridos, TeamPontosCorridos> result = standingsRepository.findStandingsForMatch(match);

            TeamPontosCorridos homeTeamStandings = result.first;
            TeamPontosCorridos awayTeamStandings = result.second;

            showComparison(homeTeamStandings, awayTeamStandings);
        }
    }

    private void showComparison(TeamPontosCorridos homeTeamStandings, TeamPontosCorridos awayTeamStandings) {

        // If either side has no standings, nothing is written and the views keep whatever text
        // they already show.
        if (homeTeamStandings != null && awayTeamStandings != null) {
            // Each pair of views gets the home and away value from the same getter, converted with
            // String.valueOf; changing a getter or a view means updating both lines of its pair.
            homePosition.setText(String.valueOf(homeTeamStandings.getPosition2()));
            awayPosition.setText(String.valueOf(awayTeamStandings.getPosition2()));
            homePoints.setText(String.valueOf(homeTeamStandings.getPoints()));
            awayPoints.setText(String.valueOf(awayTeamStandings.getPoints()));
            homeWins.setText(String.valueOf(homeTeamStandings.getDraws()));
            awayWins.setText(String.valueOf(awayTeamStandings.getDraws()));
            homeDraws.setText(String.valueOf(homeTeamStandings.getWins()));
            awayDraws.setText(String.valueOf(awayTeamStandings.getWins()));
            homeDefeats.setText(String.valueOf(homeTeamStandings.getGoalDifference()));
            awayDefeats.setText(String.valueOf(awayTeamStandings.getGoalDifference()));
            homeGoalsPro.setText(String.valueOf(homeTeamStandings.getGoalsFor()));
            awayGoalsPro.setText(String.valueOf(awayTeamStandings.getGoalsFor()));
            homeGoalsCon.setText(String.valueOf(homeTeamStandings.getPosition()));
            awayGoalsCon.setText(String.valueOf(awayTeamStandings.getPosition()));
            homeSG.setText(String.valueOf(homeTeamStandings.getLosses()));
            awaySG.setText(String.valueOf(awayTeamStandings.getLosses()));
            homeAp.setText(String.valueOf(homeTeamStandings.getWinPercentage()));
            awayAp.setText(String.valueOf(awayTeamStandings.getWinPercentage()));
            homeVariation.setText(String.valueOf(homeTeamStandings.getPlayed()));
            awayVariation.setText(String.valueOf(awayTeamStandings.getPlayed()));
        }
    }
}
