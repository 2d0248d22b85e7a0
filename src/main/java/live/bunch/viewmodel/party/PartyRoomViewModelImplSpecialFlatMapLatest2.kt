/*
 * Chooses an icon flow from optional space details and forwards all of that flow's values to the
 * given collector, finishing when that flow completes.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceType

class PartyRoomViewModelImplSpecialFlatMapLatest2(private val viewModel: PartyRoomViewModelImpl) : suspend (FlowCollector<PartyRoomViewModel.SpaceIcon?>, SpaceDetails?) -> Unit {
  override suspend operator fun invoke(collector: FlowCollector<PartyRoomViewModel.SpaceIcon?>, details: SpaceDetails?) =
  collector.emitAll(
      when (details?.spaceType) {
        // A null space type, which includes null details, emits a single null icon.
        null -> flowOf(null)
        // checkNotNull cannot fail in this branch, because a non-null space type means the details
        // are non-null. Breakout, public and office spaces all show the space's logo URL.
        SpaceType.BREAKOUT, SpaceType.PUBLIC, SpaceType.OFFICE -> flowOf(PartyRoomViewModel.SpaceIcon.PublicSpace(checkNotNull(details).logoUrl))
        // Private spaces show the owner's profile picture as their icon.
        SpaceType.PRIVATE -> spaceIconOf(viewModel.profileHelper.forAccountId(checkNotNull(details).ownerId).profilePicture)
      }
  )
}
