/*
 * Store identifiers for a game on three app stores, each of which may be absent.
 */
package live.bunch.model

data class GameAppId(
    val appStoreId: String?,
    val playStoreId: String?,
    val samsungStoreId: String?,
)
