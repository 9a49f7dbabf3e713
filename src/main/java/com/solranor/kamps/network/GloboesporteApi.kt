/*
 * Retrofit request declarations: each GET takes its whole address at call time through @Url
 * instead of a fixed path, and returns an RxJava Single of the declared result type.
 */
package com.solranor.kamps.network

import com.solranor.core.data.globoesporte.GloboesporteKampSchema
import com.solranor.core.data.globoesporte.GloboesporteMatchSchema
import com.solranor.core.data.liveMatch.lance.LanceImpl
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface GloboesporteApi {

    @GET
    fun fetchMatches(@Url url : String) : Single<List<GloboesporteMatchSchema>>

    @GET
    fun fetchKamp(@Url url: String) : Single<GloboesporteKampSchema>

    @GET
    fun fetchLances(@Url url: String) : Single<List<LanceImpl>>



}
