/*
 * Supplies the three pages of the main view pager and their titles. Positions 0 and 1 get the info
 * page and the match controller page, and every other position gets the classification page. Both
 * switches share that position mapping, so a position's title and fragment always match. The match
 * and classification pages receive the kamp and phase given to the constructor, and the info page
 * receives only the kamp.
 */
package com.solranor.kamps.view.main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.core.data.interfaces.PhaseInterface;
import com.solranor.kamps.R;
import com.solranor.kamps.view.classification.ClassificationFragment;
import com.solranor.kamps.view.matchController.MatchControllerFragment;
import com.solranor.kamps.view.simulador.SimuladorInfoFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private KampInterface kamp;
    private PhaseInterface phase;

    private Context context;

    MainPagerAdapter(FragmentManager fm, Context context, KampInterface kamp, PhaseInterface currentPhase) {
        super(fm);

        this.context = context;
        this.kamp = kamp;
        this.phase = currentPhase;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.info);
            case 1:
                return context.getString(R.string.matches);
            default:
                return context.getString(R.string.standings);
        }
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return SimuladorInfoFragment.newInstance(kamp);
            case 1:
                return MatchControllerFragment.newInstance(kamp, phase, true);
            default:
                return ClassificationFragment.newInstance(kamp, phase, true);
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

}
