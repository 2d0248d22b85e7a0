/*
 * Turns each upstream SpaceLocation into a localized sentence saying where the space is, or into
 * null when there is no location, and forwards it downstream.
 */
package live.bunch.app.fragments.party.modules

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.group.video.chat.party.games.R
import live.bunch.model.space.SpaceLocation

internal class SpaceLabelCollector<T>(
    private val collector: FlowCollector<String?>,
    private val fragment: MyPartyModuleFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val location = value as SpaceLocation?
        val label = when {
            // YourHome and TheirHome are matched by equality as single values, while the other
            // cases are matched by subtype.
            location == SpaceLocation.YourHome ->
                fragment.getString(R.string.space_in_your_home)
            location == SpaceLocation.TheirHome ->
                fragment.getString(R.string.space_in_their_home)
            // A missing owner name is shown as the ellipsis string inside the same sentence.
            location is SpaceLocation.UsersHome ->
                fragment.getString(R.string.space_in_users_home, location.ownersName ?: fragment.getString(R.string.common_ellipsis))
            location is SpaceLocation.PublicSpace ->
                fragment.getString(R.string.space_in_public_space, location.spaceName)
            location is SpaceLocation.SdkSpace ->
                fragment.getString(R.string.space_in_sdk_space, location.spaceName)
            // Null gives a null label. Any other SpaceLocation subtype reaches the else branch and
            // throws NoWhenBranchMatchedException, so a new location kind needs its own branch.
            location == null ->
                null
            else ->
                throw NoWhenBranchMatchedException()
        }
        collector.emit(label)
    }
}
