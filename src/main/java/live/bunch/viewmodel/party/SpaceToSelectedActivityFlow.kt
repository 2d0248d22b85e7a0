/*
 * Turns an untyped upstream flow of spaces into a flow of selected activities, applying
 * SpaceToSelectedActivityCollector to each value during collection.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.activity.ActivityDetails

class SpaceToSelectedActivityFlow(
    private val upstream: Flow<Any?>
) : Flow<ActivityDetails?> {
    override suspend fun collect(collector: FlowCollector<ActivityDetails?>) {
        upstream.collect(SpaceToSelectedActivityCollector(collector))
    }
}
