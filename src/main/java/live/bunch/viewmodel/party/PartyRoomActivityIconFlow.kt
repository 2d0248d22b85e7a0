/*
 * Chooses an icon source for each kind of activity from the given details and forwards all of its
 * values to the collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.activity.ActivityDetails

// Emits the icon of the current activity: mapped game details, the YouTube channel thumbnail, or null.
class PartyRoomActivityIconFlow(private val viewModel: PartyRoomViewModelImpl) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        details: ActivityDetails?
    ) {
        val flow = when (details) {
            is ActivityDetails.Game -> {
                // Games take their values from CurrentActivityIconMap, built on the view model's
                // gameDetails.
                CurrentActivityIconMap(viewModel.gameDetails)
            }
            is ActivityDetails.YouTube -> {
                flowOf(details.details.currentVideo.channelDetails.thumbnailUrl)
            }
            else -> {
                flowOf(null)
            }
        }
        // emitAll suspends until the chosen flow completes, and flowOf completes after its single
        // value.
        collector.emitAll(flow)
    }

}
