/*
 * Hosts the team-choice list. onCreate sets the standard layout, injects presenter and sets up the
 * toolbar. It then puts a new ChooseCurrentTeamFragment in fragmentContainer and reports through
 * AppShortcuts that the team screen was used.
 */
package com.solranor.kamps.view.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.solranor.kamps.MyApp;
import com.solranor.kamps.R;
import com.solranor.kamps.database2.ViewUtils;
import com.solranor.kamps.shortcuts.AppShortcuts;
import com.solranor.kamps.view.common.BaseActivity;

public class ChooseCurrentTeamActivity extends BaseActivity {

    AppShortcuts presenter;

    public static Intent newIntent(Context context) {
        return new Intent(Intent.ACTION_VIEW, null, context, ChooseCurrentTeamActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.standard_activity);

        MyApp app = (MyApp) getApplication();
        // Must come before reportTeamUsed, which would otherwise run on a null presenter.
        app.getApplicationComponent().inject(this);

        ViewUtils.setupToolbar(this);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Runs on each onCreate, including recreation after a configuration change, so any
        // restored fragment in the container is replaced by a fresh one.
        transaction.replace(R.id.fragmentContainer, ChooseCurrentTeamFragment.newInstance());
        transaction.commit();

        presenter.reportTeamUsed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar Up acts as Back; the call still falls through to super and returns its result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


}
