/*
 * A sealed receipt type whose one case holds a Google Play token and package name.
 */
package live.bunch.model.shop

sealed class AppStoreReceipt {
    data class GooglePlayStoreReceipt(
        val token: String,
        val packageName: String
    ) : AppStoreReceipt()
}
