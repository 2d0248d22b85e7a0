/*
 * Links an emote id to its asset id, keeping the icon URL private to the class.
 */
package live.bunch.model.asset

import live.bunch.model.URL

data class Emote(
    val id: EmoteId,
    private val iconUrl: URL,
    val assetId: AssetId
)
