/*
 * Exposes an untyped upstream flow as a Flow<String>. It subscribes once per collect and passes
 * each value through a ParticipantDisplayNameCollector, so a single mistyped value fails the whole
 * collection.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ParticipantDisplayNameFlow(
    private val flow: Flow<Any?>
) : Flow<String> {
    override suspend fun collect(
        collector: FlowCollector<String>
    ) {
        flow.collect(
            ParticipantDisplayNameCollector(
                collector
            )
        )
    }
}
