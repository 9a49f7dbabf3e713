/*
 * Supplies a new LiveMatchModel on each call to createLiveMatchModel.
 */
package com.solranor.kamps.component

import com.solranor.core.data.liveMatch.LiveMatchModel

class LiveMatchModule {

    fun createLiveMatchModel() = LiveMatchModel()
}
