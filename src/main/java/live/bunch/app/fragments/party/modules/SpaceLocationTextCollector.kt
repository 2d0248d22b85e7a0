/*
 * Turns each space location into a localized sentence saying where the user is and emits it
 * downstream, or emits null when there is no location.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.group.video.chat.party.games.R
import live.bunch.model.space.SpaceLocation

class SpaceLocationTextCollector<T>(
    private val collector: FlowCollector<String?>,
    private val fragment: ContextualHomeFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            when (val location = value as SpaceLocation?) {
                SpaceLocation.YourHome -> fragment.getString(R.string.space_in_your_home)
                SpaceLocation.TheirHome -> fragment.getString(R.string.space_in_their_home)
                is SpaceLocation.UsersHome -> {
                    // A missing owner name is shown as an ellipsis string instead of dropping the
                    // home text.
                    val name = location.ownersName
                        ?: fragment.getString(R.string.common_ellipsis)
                    fragment.getString(R.string.space_in_users_home, name)
                }
                is SpaceLocation.PublicSpace -> {
                    fragment.getString(R.string.space_in_public_space, location.spaceName)
                }
                is SpaceLocation.SdkSpace -> {
                    fragment.getString(R.string.space_in_sdk_space, location.spaceName)
                }
                // A null location passes through as null, so consumers receive null rather than a
                // string.
                null -> null
            }
        )
    }
}
