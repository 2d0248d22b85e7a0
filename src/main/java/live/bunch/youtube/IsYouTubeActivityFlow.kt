/*
 * Maps each Space from the source flow to whether its breakout party's selected activity is
 * YouTube, emitting one Boolean per upstream value.
 */
package live.bunch.youtube

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.activity.ActivityDetails
import live.bunch.model.space.Space

public class IsYouTubeActivityFlow(private val sourceFlow: Flow<Space?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        sourceFlow.collect(object : FlowCollector<Space?> {
            override suspend fun emit(value: Space?) {
                val selectedActivity = value?.breakoutParty?.partyDetails?.selectedActivity
                // A null Space, or a null anywhere in the chain, yields false, because null is not
                // an ActivityDetails.YouTube.
                collector.emit(selectedActivity is ActivityDetails.YouTube)
            }
        })
    }
}
