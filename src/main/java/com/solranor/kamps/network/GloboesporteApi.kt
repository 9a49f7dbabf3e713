package com.solranor.kamps.network

import com.solranor.core.data.globoesporte.GloboesporteKampSchema
import com.solranor.core.data.globoesporte.GloboesporteMatchSchema
import com.solranor.core.data.liveMatch.lance.LanceImpl
import io.reactivex.Single
import retrofit2.b.t

/**
 * Each call returns a Single that emits one parsed result or an error per subscription.
 */
interface GloboesporteApi {

    @retrofit2.b.d_2
    fun fetchMatches(@t url : String) : Single<List<GloboesporteMatchSchema>>

    @retrofit2.b.d_2
    fun fetchKamp(@t url: String) : Single<GloboesporteKampSchema>

    @retrofit2.b.d_2
    fun fetchLances(@t url: String) : Single<List<LanceImpl>>



}
