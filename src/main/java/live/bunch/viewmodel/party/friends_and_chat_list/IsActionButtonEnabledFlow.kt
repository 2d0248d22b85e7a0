/*
 * Wraps a Boolean flow, and every collect call collects the upstream anew with a new collector
 * around the caller's, so no state is shared between collections.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow that passes every upstream value on unchanged
 * through an [IsActionButtonEnabledFlowCollector].
 */
class IsActionButtonEnabledFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Returns only after the upstream finishes, and any exception thrown downstream propagates
        // through here.
        upstream.collect(
            collector = IsActionButtonEnabledFlowCollector(collector)
        )
    }
}
