/*
 * Maps a space instance id to the space repository's details flow for that id, forwarding every
 * SpaceDetails it emits to the collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceInstanceId

class PartyRoomSpaceDetailsFlatMapLatest(private val viewModel: PartyRoomViewModelImpl) : suspend (FlowCollector<SpaceDetails?>, SpaceInstanceId?) -> Unit {
  override suspend operator fun invoke(collector: FlowCollector<SpaceDetails?>, id: SpaceInstanceId?) =
  collector.emitAll(
      when (id) {
        // With no id yet, one null is emitted, so downstream still receives a value.
        null -> flowOf(null)
        else -> viewModel.spaceRepository.spaceDetails(id)
      }
  )
}
