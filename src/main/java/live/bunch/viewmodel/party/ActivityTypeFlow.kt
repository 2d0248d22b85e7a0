/*
 * Wraps an untyped upstream flow so that collecting it yields activity types, converting each
 * value through ActivityTypeCollector as it is emitted.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.activity.ActivityType

class ActivityTypeFlow(
    private val upstream: Flow<Any?>
) : Flow<ActivityType?> {
    override suspend fun collect(collector: FlowCollector<ActivityType?>) {
        upstream.collect(ActivityTypeCollector(collector))
    }
}
