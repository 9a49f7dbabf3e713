/*
 * Shows the matches of one day at a time and lets the user move between days. onCreate injects
 * settings and shortcuts, binds the three date labels, starts at the present time and places a
 * MatchListFragment for that date in fragmentContainer. Taps on the labels jump back to the
 * present or step one day. A long press starts AutoRepeatRunnable, which keeps stepping every 50
 * ms while isAutoNext or isAutoPrevious is set; the touch handlers clear the flag when the finger
 * lifts. Menu items toggle two saved display settings and rebuild the list for the same day.
 */
package com.solranor.kamps.view.matchesByDay;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solranor.kamps.MyApp;
import com.solranor.kamps.R;
import com.solranor.kamps.match.MatchListFragment;
import com.solranor.kamps.shortcuts.AppShortcuts;
import com.solranor.kamps.storage.preferences.AppPreferences;
import com.solranor.kamps.database2.ThemeHelper;
import com.solranor.kamps.database2.ViewUtils;
import com.solranor.kamps.view.common.BaseActivity;

import app.util.DateUtils;

import java.util.Date;

public class MatchesByDayActivity extends BaseActivity {

    private Unbinder unbinder;

    // Handler for onLongClick for auto next/previous.
    private final Handler handler = new Handler();
    /**
     * Set by longNext or longPrevious and cleared on touch release, on cancel or in onDestroy.
     * AutoRepeatRunnable checks isAutoNext first, so if both were set it would only step forward.
     */
    private boolean isAutoNext = false;
    private boolean isAutoPrevious = false;

    /**
     * Date currently displayed. One day is displayed for each date.
     */
    private Date currentDate;

    /**
     * Assigned during ButterKnife.bind by MatchesByDayActivity_ViewBinding, which also attaches
     * the click, long-click and touch listeners to these labels.
     */
    TextView currentTextView;
    TextView previousTextView;
    TextView nextTextView;

    /**
     * Assigned by MatchesByDayActivityInjector during inject; onCreate uses both, so injection
     * must come first.
     */
    AppPreferences displaySettings;
    AppShortcuts syncManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view has to be set before ButterKnife.bind, which looks up the labels in it.
        setContentView(R.layout.matches_by_day_activity);

        MyApp app = (MyApp) getApplication();
        app.getApplicationComponent().inject(this);

        // Start with all games shown, not only live ones.
        displaySettings.setSavedOnlyShowLiveGames(false);

        // Binding must come before showCurrentDay, which writes to currentTextView.
        unbinder = ButterKnife.bind(this);


        ViewUtils.setupToolbar(this);

        // showCurrentDay reads currentDate, so it is set just before that call.
        currentDate = new Date();
        showCurrentDay();
        syncManager.reportMatchesTodayUsed();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.matches_by_day_menu, menu);

        MenuItem itemLive = menu.findItem(R.id.menu_item_live);
        // findItem returns null if the inflated menu has no such item, and in that case the icon
        // step is skipped.
        if (itemLive != null) {
            itemLive.setIcon(ThemeHelper.getGoalIcon(this));
        }

        return true;
    }


    @Override
    protected void onDestroy() {
        // Clearing both flags and removing every pending callback ends any AutoRepeatRunnable
        // chain. Without this, a queued step could call next or previous after the activity is
        // gone.
        isAutoNext = false;
        isAutoPrevious = false;
        handler.removeCallbacksAndMessages(null);
        // unbinder stays null if onCreate did not reach ButterKnife.bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;
        switch (item.getItemId()) {
            // The toolbar's home button behaves like Back.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;

            case R.id.menu_item_sort_by:
                // Toggles the saved sort setting and reads it back to choose the toast.
                // showCurrentDay then replaces the list fragment with a new one for the same date.
                displaySettings.setSavedSortMatchByDate(!displaySettings.isSavedSortMatchByDate());
                if (displaySettings.isSavedSortMatchByDate()) {
                    Toast.makeText(this, R.string.orderByDate, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, R.string.orderByKamp, Toast.LENGTH_SHORT).show();
                }
                showCurrentDay();
                result = true;
                break;

            case R.id.menu_item_live:
                // Same toggle pattern for the live-only setting, which onCreate resets to false on
                // every start.
                displaySettings.setSavedOnlyShowLiveGames(!displaySettings.isSavedOnlyShowLiveGames());
                if (displaySettings.isSavedOnlyShowLiveGames()) {
                    Toast.makeText(this, R.string.onlyShowLiveGames, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, R.string.showAllGames, Toast.LENGTH_SHORT).show();
                }
                showCurrentDay();
                result = true;
                break;


            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }


    private void showCurrentDay() {
        // replace removes whatever fragment is in fragmentContainer before adding the new one.
        // commit only schedules that change, while the label below updates at once.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction .replace(R.id.fragmentContainer, MatchListFragment.newInstance(currentDate));

        transaction.commit();

        currentTextView.setText(DateUtils.formatDayOrWeekday(currentDate));
    }


    public static android.content.Intent createIntent(Context context) {
        // An explicit ACTION_VIEW intent with no data, aimed at this activity.
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, null, context, MatchesByDayActivity.class);
        return intent;
    }


    public void current() {
        // Resets to the present time rather than to a day boundary, the same value onCreate starts
        // with.
        currentDate = new Date();
        showCurrentDay();
    }


    /**
     * Starts stepping forward until touchNext sees ACTION_UP or ACTION_CANCEL. Returns true, so
     * the long click is reported as consumed.
     */
    public boolean longNext() {
        isAutoNext = true;
        handler.post(new AutoRepeatRunnable());
        return true;
    }


    public void next() {
        // DateUtils.startOfNextDay computes the new date from currentDate, and the list is then
        // rebuilt for it.
        currentDate = DateUtils.startOfNextDay(currentDate);
        showCurrentDay();
    }


    public boolean longPrevious() {
        // Mirrors longNext. The flag must be set before posting, because the runnable stops as
        // soon as it finds both flags false.
        isAutoPrevious = true;
        handler.post(new AutoRepeatRunnable());
        return true;
    }


    public void previous() {
        currentDate = DateUtils.startOfPreviousDay(currentDate);
        showCurrentDay();
    }


    /**
     * Runnable to run when previous and next buttons with long click are clicked.
     */
    private class AutoRepeatRunnable implements Runnable {

        /**
         * Each run does one step and, while its flag stays set, posts a fresh instance 50 ms
         * later. Once a touch release clears the flag, the next run posts nothing and the chain
         * ends. Holding one more second after the long press starts gives at most about twenty
         * steps, since each step also takes time.
         */
        @Override
        public void run() {

            // Check for pressed.
            if (isAutoNext) {
                next();

                // Repeat after a short delay.
                handler.postDelayed(new AutoRepeatRunnable(), 50);

            } else if (isAutoPrevious) {
                previous();

                // Repeat after a short delay.
                handler.postDelayed(new AutoRepeatRunnable(), 50);
            }
        }
    }


    // Stops auto next when the touch is released or cancelled.
    public boolean touchNext(View view, MotionEvent event) {

        // Returns false, so the touch is not consumed and the view still detects clicks and long
        // clicks; only ACTION_UP and ACTION_CANCEL matter here.
        int action = event.getAction();
        if (event.getAction() == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {

            if (isAutoNext) {
                isAutoNext = false;
            }
        }

        return false;
    }


    // Stops auto previous when the touch is released or cancelled.
    public boolean touchPrevious(View view, MotionEvent event) {

        // Same as touchNext, but for stepping backward.
        int action = event.getAction();
        if (event.getAction() == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {

            if (isAutoPrevious) {
                isAutoPrevious = false;
            }
        }

        return false;
    }
}
