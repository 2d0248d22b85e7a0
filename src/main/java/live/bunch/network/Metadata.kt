package live.bunch.network

/**
 * The trailers of a gRPC call as key/value pairs (binary "-bin" keys left out), the form
 * [live.bunch.network.errors.GrpcError] carries them in.
 */
data class Metadata(val items: List<Item>) {
    data class Item(val key: String, val value: String)
}
