/*
 * Builds the networking objects from two settings, baseUrl and timeoutSeconds. An OkHttpClient is
 * configured with those timeouts, and Retrofit is built on top of it to produce the
 * GloboesporteApi service. The repositories pair a ConnectionManager with scraping parsers.
 * Passing the same client to both createConnectionManager and createRetrofit gives them one
 * connection pool and one set of timeouts. Nothing is cached, so each call returns a new object.
 */
package com.solranor.kamps.component

import android.app.Application
import android.content.Context
import com.solranor.kamps.network.ConnectionManager
import com.solranor.kamps.network.KampRepository
import com.solranor.kamps.network.MatchRepository
import com.solranor.kamps.network.GloboesporteApi
import com.solranor.kamps.network.TeamRepository
import com.solranor.kamps.scraper.KampDataParser
import com.solranor.kamps.scraper.LineupParser
import com.solranor.kamps.scraper.MatchParser
import com.solranor.kamps.scraper.NewsParser
import com.solranor.kamps.scraper.TeamListParser
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit

internal class NetworkModule(private val baseUrl: String, private val timeoutSeconds: Long) {

    fun createOkHttpClient(context: Context): OkHttpClient {
        // The timeout is applied separately to connecting and to reading. The read limit caps the
        // idle time between bytes, not the whole response. With 30, a body that keeps trickling in
        // can take longer than 30 seconds. A stall of 30 seconds fails. The write timeout stays at
        // OkHttp's default.
        val builder = OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)

        return builder.build()
    }

    fun createConnectionManager(application: Application, okHttpClient: OkHttpClient) : ConnectionManager = ConnectionManager(application, okHttpClient)

    /**
     * Retrofit resolves relative endpoint paths against baseUrl and rejects a base URL whose path
     * does not end in a slash. Calls can return RxJava 2 types through the call adapter, and Gson
     * converts the JSON bodies.
     */
    fun createRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Retrofit generates the GloboesporteApi implementation from its annotated interface.
     */
    fun createApiService(retrofit: Retrofit): GloboesporteApi = retrofit.create(GloboesporteApi::class.java)

    /**
     * The LineupParser goes in as the third constructor argument. This repository, like the other
     * two below, gets the ConnectionManager rather than the Retrofit service.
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
