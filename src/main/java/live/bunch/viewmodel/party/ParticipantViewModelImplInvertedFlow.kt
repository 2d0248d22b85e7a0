/*
 * Exposes the negation of a Boolean flow. For example, upstream true, false arrives downstream as
 * false, true.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParticipantViewModelImplInvertedFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The wrapping happens per collection.
        upstream.collect(
            ParticipantViewModelImplInvertedCollector<Boolean>(collector)
        )
    }
}
