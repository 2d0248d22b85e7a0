package live.bunch.network

/**
 * Address of the backend's gRPC endpoint; the platform network module opens its one channel to it.
 */
data class NetworkConfig(
    val host: String,
    val port: Int,
)
