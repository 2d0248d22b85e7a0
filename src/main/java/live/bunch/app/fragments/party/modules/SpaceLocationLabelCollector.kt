/*
 * Turns each upstream value, cast to a nullable SpaceLocation, into a localized label for where a
 * user is and emits it downstream. A null location stays null, so consumers get no label. Because
 * the when is used as a value, it must stay exhaustive, so a new SpaceLocation subtype needs its
 * own branch here.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.space.SpaceLocation

class SpaceLocationLabelCollector<T>(
    private val collector: FlowCollector<String?>,
    private val fragment: MyPartyModuleFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(
        when (val location = value as SpaceLocation?) {
            null -> null
            is SpaceLocation.PublicSpace -> fragment.getString(
                R.string.space_in_public_space,
                location.spaceName
            )
            is SpaceLocation.SdkSpace -> fragment.getString(
                R.string.space_in_sdk_space,
                location.spaceName
            )
            SpaceLocation.YourHome -> fragment.getString(R.string.space_in_your_home)
            is SpaceLocation.UsersHome -> fragment.getString(
                R.string.space_in_users_home,
                location.ownersName ?: fragment.getString(R.string.common_ellipsis)
            )
            SpaceLocation.TheirHome -> fragment.getString(R.string.space_in_their_home)
        }
    )
}
