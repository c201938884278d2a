package com.pribelia.base.chat.android_utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper

/**
 * Connectivity state of the device and notification of its changes.
 */
object NetworkUtils {

    /** Kind of connection currently used for internet traffic. */
    enum class NetworkType {
        NETWORK_ETHERNET,
        NETWORK_WIFI,
        NETWORK_MOBILE,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

    /** Told on the main thread when the default network is lost or becomes available. */
    interface OnNetworkStatusChangedListener {
        fun onDisconnected()

        fun onConnected(networkType: NetworkType?)
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    private val connectivityManager: ConnectivityManager
        get() = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** True when the default network can reach the internet. */
    @SuppressLint("MissingPermission")
    fun isConnected(): Boolean {
        val manager = connectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @SuppressLint("MissingPermission")
    fun getNetworkType(): NetworkType {
        val manager = connectivityManager
        return typeOf(manager.getNetworkCapabilities(manager.activeNetwork))
    }

    private val callbacks = HashMap<OnNetworkStatusChangedListener, ConnectivityManager.NetworkCallback>()

    /**
     * Registers listener for changes of the default network until it is unregistered.
     */
    @SuppressLint("MissingPermission")
    fun registerNetworkStatusChangedListener(listener: OnNetworkStatusChangedListener) {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                val type = typeOf(connectivityManager.getNetworkCapabilities(network))
                mainHandler.post { listener.onConnected(type) }
            }

            override fun onLost(network: Network) {
                mainHandler.post { listener.onDisconnected() }
            }
        }
        callbacks[listener] = callback
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    fun unregisterNetworkStatusChangedListener(listener: OnNetworkStatusChangedListener) {
        callbacks.remove(listener)?.let { connectivityManager.unregisterNetworkCallback(it) }
    }

    private fun typeOf(capabilities: NetworkCapabilities?): NetworkType = when {
        capabilities == null -> NetworkType.NETWORK_NO
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.NETWORK_ETHERNET
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.NETWORK_WIFI
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.NETWORK_MOBILE
        else -> NetworkType.NETWORK_UNKNOWN
    }
}
