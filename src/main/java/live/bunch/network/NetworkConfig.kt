package live.bunch.network

/**
 * Address of the backend's gRPC endpoint; the platform network module opens its one channel to it,
 * over TLS unless [usePlaintext] is set.
 */
data class NetworkConfig(
    val host: String,
    val port: Int,
    val usePlaintext: Boolean = false,
)
