/*
 * Sets up persistence. Constructing the module initializes Realm and installs the default Realm
 * configuration. The factory methods then build SharedPreferences, Realm repositories, and a Room
 * database with its repositories. The Realm repositories form a chain: a StandingsRepository feeds
 * the match and scorer repositories, and the match repository feeds the phase repository. Phase,
 * scorer and news repositories then combine into a KampStore. Realm setup happens in init, so this
 * object must exist before anything opens Realm through the default configuration.
 */
package com.solranor.kamps.component

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.solranor.kamps.database.RoomRealmCleaner
import com.solranor.kamps.storage.preferences.AppPreferences
import com.solranor.kamps.database.realm.KampQueries
import com.solranor.kamps.database.realm.KampRealmQueries
import com.solranor.kamps.database.realm.KampRealmStore
import com.solranor.kamps.database.realm.KampStandingsUpdater
import com.solranor.kamps.database.realm.KampStore
import com.solranor.kamps.database.realm.MatchRealmMigration
import com.solranor.kamps.database.realm.MatchRepository
import com.solranor.kamps.database.realm.NewsRepository
import com.solranor.kamps.database.realm.PhaseRepository
import com.solranor.kamps.database.realm.RealmMatchRepository
import com.solranor.kamps.database.realm.RealmNewsRepository
import com.solranor.kamps.database.realm.RealmPhaseRepository
import com.solranor.kamps.database.realm.RealmScorerRepository
import com.solranor.kamps.database.realm.ScorerRepository
import com.solranor.kamps.database.realm.SimuladoStepListener
import com.solranor.kamps.database.realm.StandingsRepository
import com.solranor.kamps.database.realm.TeamRealmRepository
import com.solranor.kamps.persistence.room.DatabaseMigrations
import com.solranor.kamps.persistence.room.MyRoomDatabase
import com.solranor.kamps.persistence.room.config.ConfigRepository
import com.solranor.kamps.persistence.room.config.RoomConfigRepository
import com.solranor.kamps.persistence.room.followMatch.FollowMatchRepository
import com.solranor.kamps.persistence.room.followMatch.RoomFollowMatchRepository
import io.realm.Realm
import io.realm.RealmConfiguration

internal class StorageModule (
        context: Context,
        private val sharedPreferencesName: String
                            ) {
    companion object {
        /**
         * Realm compares this value with the version stored in db.realm. When the file is older,
         * MatchRealmMigration runs. Changing a Realm model therefore needs this number raised and
         * a matching migration step, or opening the file fails.
         */
        private const val schemeVersion = 13L
        /**
         * Realm and Room use distinct file names, so each library keeps its own file.
         */
        private const val databaseFileName = "db.realm"
        private const val databaseRoomFileName = "db.room"
    }

    init {

        // Realm.init must come first, because RealmConfiguration.Builder throws if Realm has not
        // been initialized.
        Realm.init(context)

        Realm.setDefaultConfiguration(
                RealmConfiguration.Builder()
                        .schemaVersion(schemeVersion)
                        .migration(MatchRealmMigration())
                        .name(databaseFileName)
                        .build()
        )

    }

    /**
     * MODE_PRIVATE keeps the file readable only by this app. Android returns the same
     * SharedPreferences object for repeated calls with the same name.
     */
    fun providePreferences(application: Application): SharedPreferences {
        val prefs: SharedPreferences = application.getSharedPreferences(
                sharedPreferencesName, Context.MODE_PRIVATE
                                                                       )

        return prefs
    }

    /**
     * Wraps the given StandingsRepository in RealmScorerRepository. The same StandingsRepository
     * can also be passed to createMatchPersistence, so match and scorer data go through one
     * instance.
     */
    fun createTeamStore(teamPersistence: StandingsRepository)
            : ScorerRepository =
            RealmScorerRepository(
                    teamPersistence
            )

    fun createPhasePersistence(): SimuladoStepListener
            = KampStandingsUpdater()
    fun createTeamPersistence(): StandingsRepository
            = TeamRealmRepository()
    fun createPreferencesStore(sharedPreferences: SharedPreferences)
            : AppPreferences = AppPreferences(
            sharedPreferences
                                     )
    fun createNewsPersistence(): NewsRepository
            = RealmNewsRepository()

    fun createRoomStore(myRoomDatabase: MyRoomDatabase) : RoomRealmCleaner
            = RoomRealmCleaner(myRoomDatabase)

    /**
     * To build the KampStore, first get the phase repository: createMatchPersistence feeds
     * createPhaseStore. The scorer repository comes from createTeamStore, and the news repository
     * from createNewsPersistence.
     */
    fun createScorerPersistence(
            phasePersistence: PhaseRepository,
            scorerPersistence: ScorerRepository,
            newsPersistence: NewsRepository
    ) : KampStore
            = KampRealmStore(
            phasePersistence,
            scorerPersistence,
            newsPersistence
                                    )

    fun createRoomPersistence(myRoomDatabase: MyRoomDatabase)
            : FollowMatchRepository
            = RoomFollowMatchRepository(myRoomDatabase)

    fun createPhaseStore(matchPersistence: MatchRepository)
            : PhaseRepository =
            RealmPhaseRepository(
                    matchPersistence
                                )

    fun createMatchPersistence(teamPersistence: StandingsRepository)
            : MatchRepository
            = RealmMatchRepository(teamPersistence)

    fun createNewsStore(): KampQueries = KampRealmQueries()

    /**
     * allowMainThreadQueries turns off Room's check that would otherwise throw when a query runs
     * on the main thread. Only the getMigration12 migration is registered, and there is no
     * destructive fallback. Opening a file whose version that migration does not cover therefore
     * throws instead of clearing data. Room opens the database lazily, so this happens on first
     * access rather than at build().
     */
    fun provideDatabase(context: Context) =
            Room.databaseBuilder(context, MyRoomDatabase::class.java, databaseRoomFileName)
                    .allowMainThreadQueries()
                    .addMigrations(DatabaseMigrations.getMigration12())
                    .build()

    fun createRoomDao(myRoomDatabase: MyRoomDatabase) : ConfigRepository
            = RoomConfigRepository(myRoomDatabase)

}
