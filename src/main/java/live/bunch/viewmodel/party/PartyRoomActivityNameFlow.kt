/*
 * Chooses a name source from the activity details and relays every value it emits to the
 * collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.activity.ActivityDetails

// Emits the name of the current activity: mapped game details, the YouTube video title, or null.
class PartyRoomActivityNameFlow(private val viewModel: PartyRoomViewModelImpl) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        details: ActivityDetails?
    ) {
        val flow = when (details) {
            is ActivityDetails.Game -> {
                // Game names come from CurrentActivityNameMap over the view model's gameDetails
                // rather than from the details argument.
                CurrentActivityNameMap(viewModel.gameDetails)
            }
            is ActivityDetails.YouTube -> {
                flowOf(details.details.currentVideo.title)
            }
            is ActivityDetails.Photobooth -> {
                // Photobooth emits null just like the fallback branch, and so does a null details
                // value.
                flowOf(null)
            }
            else -> {
                flowOf(null)
            }
        }
        collector.emitAll(flow)
    }

}
