/*
 * Exposes an untyped upstream flow as a Flow<Boolean>. It subscribes once per collect and passes
 * each value through a ParticipantIsCurrentUserCollector, so a single mistyped value fails the
 * whole collection.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ParticipantIsCurrentUserFlow(
    private val flow: Flow<Any?>
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        flow.collect(
            ParticipantIsCurrentUserCollector(
                collector
            )
        )
    }
}
