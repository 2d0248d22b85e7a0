/*
 * Tracks internet reachability in two StateFlows that start false and are driven by
 * ConnectivityManager callbacks registered once, at construction. One request covers Wi-Fi or
 * cellular with internet. A separate listen covers cellular only, so cellular state stays visible
 * while Wi-Fi is the chosen network.
 */
package live.bunch.platform

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.MutableStateFlow

class NetworkStatusHelperImpl(
    context: Context
) : NetworkStatusHelper {
    /**
     * Follows only the latest callback: onAvailable sets true and onLost sets false.
     */
    override val isConnectedToNetwork = MutableStateFlow(false)
    private val logger = Logger.withTag("NetworkStatusHelperImpl")

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            logger.i { "onAvailable" }
            isConnectedToNetwork.tryEmit(true)
        }

        override fun onLost(network: Network) {
            logger.i { "onLost" }
            isConnectedToNetwork.tryEmit(false)
        }
    }

    override val hasCellularData = MutableStateFlow(false)

    private val cellularCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            hasCellularData.tryEmit(true)
        }

        override fun onLost(network: Network) {
            hasCellularData.tryEmit(false)
        }
    }

    init {
        // The transports are alternatives, so an internet-capable network on either Wi-Fi or
        // cellular matches.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        // The cast throws if the service is unavailable.
        val connectivityManager =
            ContextCompat.getSystemService(context, ConnectivityManager::class.java) as ConnectivityManager
        // Unlike the passive listen below, requestNetwork also asks the system to keep a matching
        // network up.
        connectivityManager.requestNetwork(networkRequest, networkCallback)
        // Listened to apart from the request above, which only reports the best network (Wi-Fi
        // when both are up).
        val cellularRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        connectivityManager.registerNetworkCallback(cellularRequest, cellularCallback)
    }
}
