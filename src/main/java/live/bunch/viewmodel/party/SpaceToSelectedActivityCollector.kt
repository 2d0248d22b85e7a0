/*
 * Extracts the selected activity from each upstream Space's breakout party details and forwards
 * it.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.activity.ActivityDetails
import live.bunch.model.space.Space

class SpaceToSelectedActivityCollector<T>(
    private val collector: FlowCollector<ActivityDetails?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null space or a null link along the chain forwards null rather than skipping the
        // emission.
        val space = value as Space?
        val activity = space?.breakoutParty?.partyDetails?.selectedActivity
        collector.emit(activity)
    }
}
