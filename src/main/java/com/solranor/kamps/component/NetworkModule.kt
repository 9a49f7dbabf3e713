package com.solranor.kamps.component

import android.app.Application
import android.content.Context
import com.solranor.kamps.network.ConnectionManager
import com.solranor.kamps.network.KampRepository
import com.solranor.kamps.network.MatchRepository
import com.solranor.kamps.network.Service
import com.solranor.kamps.network.TeamRepository
import com.solranor.kamps.scraper.KampDataParser
import com.solranor.kamps.scraper.LineupParser
import com.solranor.kamps.scraper.MatchParser
import com.solranor.kamps.scraper.NewsParser
import com.solranor.kamps.scraper.TeamListParser
import g.F
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit

internal class NetworkModule(private val baseUrl: String, private val timeoutSeconds: Long) {

    fun createOkHttpClient(context: Context): F {
        // Both builder calls take the same timeoutSeconds in seconds; 15 gives 15 seconds to each.
        val builder = F.a_2()
                .a(timeoutSeconds, TimeUnit.SECONDS)
                .b(timeoutSeconds, TimeUnit.SECONDS)

        return builder.a()
    }

    fun createConnectionManager(application: Application, okHttpClient: F) : ConnectionManager = ConnectionManager(application, okHttpClient)

    /**
     * Retrofit requires baseUrl to end in "/", otherwise build() throws IllegalArgumentException.
     */
    fun createRetrofit(okHttpClient: F): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.a())
        .addConverterFactory(retrofit2.a.a.a_2.a())
        .build()

    /**
     * Retrofit generates the Service implementation from its annotated interface.
     */
    fun createApiService(retrofit: Retrofit): Service = retrofit.create(Service::class.java)

    /**
     * Returns the network MatchRepository, not the database.realm type of the same simple name.
     */
    fun createMatchService(
        connectionManager: ConnectionManager,
        matchParser: MatchParser,
        escalacaoParser: LineupParser)
            : MatchRepository = MatchRepository(
                                        connectionManager,
                                        matchParser,
            escalacaoParser
                                        )

    fun createTeamService(
        connectionManager: ConnectionManager,
        teamParser: TeamListParser,
        newsParser: NewsParser
    ) : TeamRepository = TeamRepository(
                                    connectionManager,
                                    teamParser,
                                    newsParser
    )

    fun createPlayerService(
        connectionManager: ConnectionManager,
        parserUtils: KampDataParser)
            : KampRepository = KampRepository(
                                        connectionManager,
                                        parserUtils
                                        )

}
