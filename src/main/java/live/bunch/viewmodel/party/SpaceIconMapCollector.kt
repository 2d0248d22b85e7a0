/*
 * Wraps each emitted profile picture, null included, in a home space icon and forwards it
 * downstream.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

internal class SpaceIconMapCollector(
    private val collector: FlowCollector<PartyRoomViewModel.SpaceIcon.HomeSpace>
) : FlowCollector<ProfilePicture?> {
    override suspend fun emit(value: ProfilePicture?) {
        collector.emit(PartyRoomViewModel.SpaceIcon.HomeSpace(value))
    }
}
