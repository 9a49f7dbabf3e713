/*
 * Defines the app's analytics calls as one method per user action: viewing, following, sharing,
 * shortcuts, rating, feedback, ads and simulations. Callers depend on this interface rather than
 * on a particular backend. Several methods take a nullable subject, which lets a caller report an
 * action even when the team, kamp or phase is missing.
 */
package app.analytics

import com.solranor.core.data.Kamp
import com.solranor.core.data.Match
import com.solranor.core.data.Team
import com.solranor.core.data.interfaces.KampInterface
import com.solranor.core.data.interfaces.PhaseInterface

interface AnalyticsTracker {

    fun logViewTeam(team: Team)
    fun logViewKamp(kampInterface: KampInterface?)
    fun logShare(success: Boolean)
    fun logViewUrl(url: String?)
    fun logFollowKamp(kamp: Kamp, follow: Boolean)
    fun logViewMatch(match: Match)
    fun logCurrentTeam(team: Team?)
    fun logSeeOtherApps(success: Boolean)
    fun addKampShortcut(kampInterface: KampInterface?)
    fun logFollowMatch(match: Match, follow: Boolean)
    fun logLikeFacebook(success: Boolean)
    fun logSharePhase(phaseInterface: PhaseInterface?, fromFacebook: Boolean)
    fun logRemoveAds()
    fun logFeedback(feedback: String)
    fun logShareMatch(match: Match)
    fun addTeamShortcut(team: Team?)
    fun logRateUs(success: Boolean)
    fun seeMoreKamps()
    fun createNewSimulation(kampInterface: KampInterface)

}
