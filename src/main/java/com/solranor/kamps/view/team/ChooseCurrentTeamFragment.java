/*
 * List screen for picking the current team. initViews injects the presenter and attaches this
 * fragment in two roles: as the list view and as the ChooseCurrentTeamView that receives choose
 * and unchoose outcomes. Each outcome method shows a short toast with its own string.
 */
package com.solranor.kamps.view.team;

import android.widget.Toast;

import com.solranor.kamps.MyApp;
import com.solranor.kamps.R;
import com.solranor.kamps.view.common.ListPresenter;
import com.solranor.kamps.view.common.MyListFragment;

public class ChooseCurrentTeamFragment extends MyListFragment implements ChooseCurrentTeamView {

    ChooseCurrentTeamPresenter presenter;

    public static ChooseCurrentTeamFragment newInstance() {
        ChooseCurrentTeamFragment instance = new ChooseCurrentTeamFragment();
        return instance;
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initViews() {
        MyApp app = (MyApp) requireActivity().getApplication();
        // The presenter field is null until this runs.
        app.getApplicationComponent().inject(this);

        // Both arguments are this fragment: the first drives the list, the second receives the
        // result messages.
        presenter.attach(this, this);
    }

    @Override
    public void showChooseError() {
        Toast.makeText(getContext(), getContext().getString(R.string.chooseCurrentTeamError), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUnchooseError() {
        Toast.makeText(getContext(), getContext().getString(R.string.unchooseCurrentTeamError), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUnchooseSuccess() {
        Toast.makeText(getContext(), getContext().getString(R.string.unchooseCurrentTeamSuccess), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showChooseSuccess() {
        Toast.makeText(getContext(), getContext().getString(R.string.chooseCurrentTeamSuccess), Toast.LENGTH_SHORT).show();
    }

}
