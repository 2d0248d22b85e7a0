/*
 * Turns a stream of counts into Booleans that are true while the count is above zero, using
 * PositiveCountFlowCollector.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PositiveCountFlow(private val upstream: Flow<Number?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(
            PositiveCountFlowCollector(
                collector
            )
        )
}
