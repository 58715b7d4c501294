package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

/**
 * The default-network callback shared from API 30 by all network-request constraints waiting
 * (requests: each one's callback and request). Every capability change or loss of the network is
 * reported to each callback: met when its request is satisfied, else not met (reason 7).
 */
object SharedNetworkCallback : ConnectivityManager.NetworkCallback() {
    @JvmField
    val lock = Any()
    @JvmField
    val requests = LinkedHashMap<CallbackLambda, NetworkRequest>()
    @JvmField
    var hasNetwork = false
    @JvmField
    var network: Network? = null
    @JvmField
    var capabilities: NetworkCapabilities? = null

    fun satisfies(request: NetworkRequest, capabilities: NetworkCapabilities?): Boolean =
        capabilities != null && request.canBeSatisfiedBy(capabilities)

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        val waiting = synchronized(lock) {
            hasNetwork = true
            this.network = network
            capabilities = networkCapabilities
            requests.entries.map { it.key to it.value }
        }
        for ((callback, request) in waiting) {
            callback.invoke(if (satisfies(request, networkCapabilities)) ConstraintsMet.INSTANCE else ConstraintsNotMet(7))
        }
    }

    override fun onLost(network: Network) {
        val waiting = synchronized(lock) {
            hasNetwork = false
            this.network = null
            capabilities = null
            requests.keys.toList()
        }
        for (callback in waiting) {
            callback.invoke(ConstraintsNotMet(7))
        }
    }
}
