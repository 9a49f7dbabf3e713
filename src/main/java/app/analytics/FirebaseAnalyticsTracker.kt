/*
 * Implements AnalyticsTracker on Firebase Analytics. Each method builds a fresh Bundle of
 * parameters and sends one named event, except logCurrentTeam, which sets a user property instead.
 * The FirebaseAnalytics instance is fetched lazily from the stored context on first use, so
 * constructing the tracker does no Firebase work. When a nullable subject is missing, logViewKamp
 * still sends a null name and a false simulator flag. The shortcut and phase-sharing methods
 * instead switch to a separate "_failed" event that carries an empty Bundle.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.solranor.core.data.Kamp
import com.solranor.core.data.Match
import com.solranor.core.data.Team
import com.solranor.core.data.interfaces.KampInterface
import com.solranor.core.data.interfaces.PhaseInterface
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsTracker constructor(private val context: Context) : AnalyticsTracker {

    /**
     * Kotlin's lazy is synchronized by default, so the first call on any thread fetches the
     * instance once and every later call reuses it.
     */
    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }

    override fun logViewTeam(team: Team) {
        firebaseAnalytics.logEvent(
            "view_team",
            Bundle().apply {
                putString("item_name", team.name)
                // The is_favorite parameter is filled from team.isCurrent, so the event key and
                // the source property have different names.
                putBoolean("is_favorite", team.isCurrent)
            }
        )
    }

    override fun logViewKamp(kampInterface: KampInterface?) {
        firebaseAnalytics.logEvent(
            "view_kamp",
            Bundle().apply {
                putString("item_name", kampInterface?.name)
                // With a null kampInterface, item_name is stored as null and is_simulator falls
                // back to false, so the view_kamp event is still sent.
                putBoolean("is_simulator", kampInterface?.isSimulation ?: false)
            }
        )
    }

    override fun logShare(success: Boolean) {
        firebaseAnalytics.logEvent(
            "share",
            Bundle().apply {
                putBoolean("success", success)
            }
        )
    }

    override fun logViewUrl(url: String?) {
        // A null url is still logged, with item_name holding null.
        firebaseAnalytics.logEvent(
            "view_url",
            Bundle().apply { putString("item_name", url) }
        )
    }

    override fun logFollowKamp(kamp: Kamp, follow: Boolean) {
        firebaseAnalytics.logEvent(
            "follow_kamp",
            Bundle().apply {
                putString("item_name", kamp.name)
                putBoolean("follow", follow)
            }
        )
    }

    override fun logViewMatch(match: Match) {
        firebaseAnalytics.logEvent(
            "view_match",
            Bundle().apply {
                putString("item_name", match.name)
            }
        )
    }

    override fun logCurrentTeam(team: Team?) {
        // Sets a user property rather than logging an event, so the value persists for later
        // events instead of being tied to one action. A null team passes null as the value.
        firebaseAnalytics.setUserProperty(
            "current_team",
            team?.name
        )
    }

    override fun logSeeOtherApps(success: Boolean) {
        firebaseAnalytics.logEvent(
            "see_other_apps",
            Bundle().apply {
                putBoolean("success", success)
            }
        )
    }

    override fun addKampShortcut(kampInterface: KampInterface?) {

        // A single Bundle serves both branches, so on a null kampInterface the failure event goes
        // out with no parameters at all.
        Bundle().let {
            if (kampInterface != null) {
                it.putString("item_name", kampInterface.name)
                firebaseAnalytics.logEvent("add_kamp_shortcut", it)
            } else {
                firebaseAnalytics.logEvent("add_kamp_shortcut_failed", it)
            }
        }

    }

    override fun logFollowMatch(match: Match, follow: Boolean) {
        firebaseAnalytics.logEvent(
            "follow_match",
            Bundle().apply {
                putString("item_name", match.name)
                putBoolean("follow", follow)
            }
        )
    }

    override fun logLikeFacebook(success: Boolean) {
        firebaseAnalytics.logEvent(
            "like_facebook",
            Bundle().apply { putBoolean("success", success) }
        )
    }

    override fun logSharePhase(phaseInterface: PhaseInterface?, fromFacebook: Boolean) {

        // As with the shortcut methods, one Bundle serves both branches and is only filled when
        // phaseInterface is non-null.
        Bundle().let { bundle ->

            if (phaseInterface != null) {
                bundle.putString("item_name", phaseInterface.name)
                // Reads through phaseInterface.match (its kamp). fromFacebook is recorded only on success;
                // share_phase_failed is sent with an empty Bundle.
                bundle.putBoolean("is_simulator", phaseInterface.kamp.isSimulation)
                bundle.putBoolean("is_from_facebook", fromFacebook)

                firebaseAnalytics.logEvent("share_phase", bundle)
            } else {
                firebaseAnalytics.logEvent("share_phase_failed", bundle)
            }

        }
    }

    override fun logRemoveAds() {
        firebaseAnalytics.logEvent("remove_ads", Bundle())
    }

    override fun logFeedback(feedback: String) {
        // The feedback text is stored under the term key exactly as given, with no trimming or
        // length check in this method.
        firebaseAnalytics.logEvent("feedback", Bundle().apply { putString("term", feedback) })
    }

    override fun logShareMatch(match: Match) {
        firebaseAnalytics.logEvent(
            "share_match",
            Bundle().apply {
                putString("item_name", match.name)
            }
        )
    }

    override fun addTeamShortcut(team: Team?) {
        // Same pattern as addKampShortcut: item_name is set only for a non-null team, and
        // otherwise the failure event carries an empty Bundle.
        Bundle().let {
            if (team != null) {
                it.putString("item_name", team.name)
                firebaseAnalytics.logEvent("add_team_shortcut", it)
            } else {
                firebaseAnalytics.logEvent("add_team_shortcut_failed", it)
            }
        }
    }

    override fun logRateUs(success: Boolean) {
        firebaseAnalytics.logEvent("rate_us", Bundle().apply { putBoolean("success", success) })
    }

    override fun seeMoreKamps() {
        firebaseAnalytics.logEvent("see_more_kamps", Bundle())
    }

    override fun createNewSimulation(kampInterface: KampInterface) {
        firebaseAnalytics.logEvent(
            "create_new_simulation",
            Bundle().apply {
                // The kampInterface parameter is non-null here, so unlike logViewKamp there is no
                // null fallback.
                putString("item_name", kampInterface.name)
            }
        )
    }

}
