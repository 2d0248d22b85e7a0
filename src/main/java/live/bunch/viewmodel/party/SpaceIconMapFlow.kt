/*
 * Turns a profile picture flow into home space icons by collecting the source through the mapping
 * collector, one icon for each picture.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

private class SpaceIconMapFlow(
    private val source: Flow<ProfilePicture?>
) : Flow<PartyRoomViewModel.SpaceIcon.HomeSpace> {
    override suspend fun collect(collector: FlowCollector<PartyRoomViewModel.SpaceIcon.HomeSpace>) {
        source.collect(SpaceIconMapCollector(collector))
    }
}
