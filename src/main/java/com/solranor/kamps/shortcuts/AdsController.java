/*
 * Decides whether ads may appear, using three inputs: a saved donation flag, a saved next-show
 * timestamp in AppPreferences, and an in-memory last-shown time. checkAdsPurchased queries in-app
 * billing in the background and stores whether any donation product was bought. shouldShowAds and
 * adsEnabled read that stored flag later. saveNextAdTime pushes the saved timestamp forward after
 * a reward. resetAdTimer sets the in-memory time that isAdDue also checks.
 */
package com.solranor.kamps.shortcuts;

import android.content.Context;

import app.util.DateUtils;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.Team;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.storage.preferences.AppPreferences;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.view.adicionais.DonationProductIds;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.sufficientlysecure.donations.google.util.IabHelper;

public class AdsController {

    private Context prefs;
    private AppPreferences settings;
    private StandingsRepository teamRepo;
    private KampStore kampRepo;
    /**
     * Null until resetAdTimer is first called; only isAdDue reads it.
     */
    private Date lastShown;

    public AdsController(AppPreferences settings, Context prefs, StandingsRepository teamRepo, KampStore kampRepo) {
        this.prefs = prefs;
        this.settings = settings;
        this.teamRepo = teamRepo;
        this.kampRepo = kampRepo;
        lastShown = null;
    }

    /**
     * Setup and the inventory query both finish in callbacks, so the donation flag is written only
     * after both succeed. A failed setup only logs and leaves the saved value unchanged.
     */
    public void checkAdsPurchased() {
        IabHelper mHelper = new IabHelper(prefs, "YOUR_GOOGLE_PLAY_PUBLIC_KEY");
        mHelper.startSetup(result -> {
            try {
                if(result.isSuccess()) {
                    mHelper.queryInventoryAsync((purchase, inventory) -> {
                        try {
                            boolean hasDonated = false;
                            // Stops at the first listed product that was purchased; a null
                            // inventory stores false.
                            for(String productId: DonationProductIds.donationProductIds) {
                                if(inventory != null && inventory.hasPurchase(productId)) {
                                    hasDonated = true;
                                    break;
                                }
                            }
                            settings.setSavedDonated(hasDonated);
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    });
                } else {
                    Timber.e("Not able to setup IAB");
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        });
    }

    /**
     * Order is the current team's name, if there is one, then each kamp's match label followed by
     * its name. For example, a team plus two kamps gives five entries.
     */
    public List<String> getTeamAndKampNames() {
        List<String> names = new ArrayList<>();
        Team currentTeam = teamRepo.createEmptyTeam();
        if(currentTeam != null) {
            names.add(currentTeam.getName());
        }

        List<Kamp> kamps = kampRepo.getAllKamps();
        for (Kamp kamp : kamps) {
            names.add(kamp.getMatchLabel());
            names.add(kamp.getName());
        }
        return names;
    }

    public void resetAdTimer() {
        lastShown = new Date();
    }

    /**
     * MyApp.enabled or a saved donation turns ads off; otherwise ads are allowed once the current
     * time in millis reaches the saved threshold.
     */
    public boolean shouldShowAds() {
        if(MyApp.enabled) {
            return false;
        }

        if(settings.isSavedDonated()) {
            return false;
        }

        long timeToShowNext = settings.getNextTimeToShowAds();
        return DateUtils.now().getTime() >= timeToShowNext;
    }

    /**
     * Both the saved threshold and the in-memory lastShown must allow an ad.
     */
    public boolean isAdDue() {
        return shouldShowAds() && DateUtils.isExpired(lastShown);
    }

    /**
     * Same checks as shouldShowAds without the time threshold.
     */
    public boolean adsEnabled() {
        if(MyApp.enabled) {
            return false;
        }

        return !settings.isSavedDonated();
    }

    /**
     * The reward amount is passed to DateUtils.plusHours as the hour count, and the result is
     * stored as epoch millis. With an amount of 3, shouldShowAds stays false until that stored
     * time.
     */
    public void saveNextAdTime(com.google.android.gms.ads.reward.RewardItem placement) {
        settings.setNextTimeToShowAds(DateUtils.plusHours(DateUtils.now(), placement.getAmount()).getTime());
    }
}
