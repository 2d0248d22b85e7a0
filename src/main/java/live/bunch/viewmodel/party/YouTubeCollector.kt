/*
 * Turns each space into a flag telling whether its breakout party's selected activity is YouTube;
 * a null anywhere along that chain yields false.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.Space
import live.bunch.model.activity.ActivityDetails

class YouTubeCollector(private val collector: FlowCollector<Boolean>): FlowCollector<Space?> {

    override suspend fun emit(value: Space?) {
        val activity = value?.breakoutParty?.partyDetails?.selectedActivity
        collector.emit(activity is ActivityDetails.YouTube)
    }

}
