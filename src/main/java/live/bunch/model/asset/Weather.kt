/*
 * Links a weather id to the icon URL and asset id it uses.
 */
package live.bunch.model.asset

import live.bunch.model.URL

data class Weather(
    val id: WeatherId,
    val iconUrl: URL,
    val assetId: AssetId
)
