package com.solranor.kamps.scraper;

import com.solranor.core.data.liveMatch.lancev2.LanceV2;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Captures the generic list type so Gson can deserialize the plays list.
class LanceListToken extends TypeToken<ArrayList<LanceV2>> {
}
