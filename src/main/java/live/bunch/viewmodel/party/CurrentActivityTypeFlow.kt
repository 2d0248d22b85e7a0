/*
 * Exposes an untyped flow as Flow<ActivityType?>. Nothing runs until collect, which subscribes to
 * the source through a CurrentActivityTypeCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.activity.ActivityType

class CurrentActivityTypeFlow(private val source: Flow<Any?>) : Flow<ActivityType?> {
    override suspend fun collect(collector: FlowCollector<ActivityType?>) {
        source.collect(CurrentActivityTypeCollector(collector))
    }
}
