/*
 * Lists the top scorers of one championship. newInstance stores the championship name under
 * "KAMP_NAME". initViews injects the presenter and hands it that name, or null when no name was
 * given.
 */
package com.solranor.kamps.view.scorer;

import android.os.Bundle;

import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.view.common.ListPresenter;
import com.solranor.kamps.view.common.MyListFragment;

public class ScorerListFragment extends MyListFragment {

    ScorerPresenter presenter;

    public ScorerListFragment() {
        //NECESSÁRIO
    }

    public static ScorerListFragment newInstance(KampInterface selectedKamp) {
        ScorerListFragment instance = new ScorerListFragment();

        // With a null selectedKamp, no arguments Bundle is set at all; initViews then passes a
        // null name.
        if (selectedKamp != null) {
            Bundle args = new Bundle();
            args.putString("KAMP_NAME", selectedKamp.getName());
            instance.setArguments(args);
        }

        return instance;
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Declares that this fragment takes part in the options menu.
        setHasOptionsMenu(true);

    }

    @Override
    public void initViews() {
        MyApp app = (MyApp) getActivity().getApplication();
        // Fills presenter; this must run before attach below, because the field stays null until
        // then.
        app.getApplicationComponent().inject(this);

        String kampName = null;
        if (getArguments() != null) {
            kampName = getArguments().getString("KAMP_NAME");
        }

        presenter.attach(this, kampName);
    }

}
