package com.solranor.kamps.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import timber.log.Timber
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/*
 * Connection manager handles client/server communication
 *
 * @param application Instance of the main application, handles network status
 * @param client Used to build calls
 */
class ConnectionManager(private val application: Application, private val client: OkHttpClient) {

    //Check device network status, assumes connected when no connectivity service is available
    fun isNetworkConnected(): Boolean {
        val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Only a missing connectivity service counts as connected; a null active network info
        // counts as disconnected.
        return cm?.let { it.activeNetworkInfo?.isConnected == true } ?: true
    }

    //Checks if device is on an unmetered network, assumes so when no connectivity service is available
    fun isOnUnmeteredNetwork(): Boolean {
        val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return true
        val info = cm.activeNetworkInfo
        //Android 6+: check the not-metered capability of the active network
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            // If the active network has no capabilities, for example because there is no active
            // network, it is treated as metered.
            return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) ?: false
        }

        //Below Android 6: connected and not on a mobile network
        return info?.isConnected == true && info?.type != ConnectivityManager.TYPE_MOBILE
    }

    //Fetch resource from url
    fun fetchContent(url: String?) : String?{
        // A null url skips the call and returns null. An empty string still goes on to build a
        // request.
        val requestUrl = toHttps(url) ?: run{
            //No url, no call to be made, log it
            Timber.e("empty url")
            return null
        }

        val request = Request.Builder()
                .url(requestUrl)
                .build()

        try {
            val response = client.newCall(request).execute()
            // A null body gives null. The body is read fully before the status check, so a failed
            // response is downloaded and then dropped.
            return response.body?.let { bodyResponse ->
                val requestResponse = bodyResponse.string()
                if (response.isSuccessful){
                    bodyResponse.close()
                    return requestResponse
                } else{
                    bodyResponse.close()
                }
                return null
            }

        }catch (e: IOException){
            //Cant connect to resource server
            e.printStackTrace()
            Timber.e("Crash on Connection Manager: %s", e.localizedMessage)
        }
        return null
    }

    //Force https connections are made through secure channels
    private fun toHttps(url: String?) : String? {
        return if(url?.startsWith("http:")==true) url.replaceFirst("http", "https") else url
    }
}
