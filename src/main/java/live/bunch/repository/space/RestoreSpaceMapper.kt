/*
 * Converts a restore-instance network response into a SpaceRestoreInfo, nesting the response's
 * details, instance details, RTC token and breakout party into a Space and carrying its media
 * settings alongside.
 */
package live.bunch.repository.space

import live.bunch.model.space.Space
import live.bunch.model.space.SpaceRestoreInfo
import live.bunch.network.space.RestoreSpaceInstanceResponse

internal object RestoreSpaceMapper : (RestoreSpaceInstanceResponse) -> SpaceRestoreInfo {
    override fun invoke(response: RestoreSpaceInstanceResponse): SpaceRestoreInfo = SpaceRestoreInfo(
        space = Space(
            spaceDetails = response.spaceDetails,
            spaceInstanceDetails = response.spaceInstanceDetails,
            rtcToken = response.rtcSpaceInstanceAuthToken,
            breakoutParty = response.presentBreakOutParty,
        ),
        userMediaSettings = response.userMediaSettings,
    )
}
