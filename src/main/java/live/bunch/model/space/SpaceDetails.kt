/*
 * Holds a fixed snapshot of one space's settings, ownership, map and capacity, and derives from
 * its type and experience link whether breakout parties can be used there.
 */
package live.bunch.model.space

import live.bunch.model.AccountId
import live.bunch.model.URL
import live.bunch.model.asset.AssetId
import live.bunch.model.clubs.ClubId

public data class SpaceDetails(
    val id: SpaceId,
    val ownerId: AccountId?,
    val name: SpaceName,
    val description: String?,
    val thumbnailUrl: URL?,
    val logoUrl: URL?,
    val mapId: AssetId,
    val capacity: Int,
    val spaceType: SpaceType,
    private val privacyMode: SpacePrivacyMode,
    val experienceDetails: ExperienceDetails?,
    val isAssociatedWithIntegratedGame: Boolean,
    val customizationDetails: SpaceCustomizationDetails?,
    private val spaceThemeId: SpaceThemeId,
    val clubId: ClubId?
) {
    // Breakout parties are only available outside experiences, in public and club spaces.
    val isBreakoutPartyEnabled: Boolean by lazy {
        // Computed once, on first read. The && skips the when, so a PUBLIC space with non-null
        // experienceDetails still yields false.
        experienceDetails == null && when(spaceType) {
            // Adding a SpaceType value makes this when non-exhaustive and stops compilation until
            // it is mapped here.
            SpaceType.HOME,
            SpaceType.GAME -> false
            SpaceType.PUBLIC,
            SpaceType.CLUB -> true
        }
    }
}
