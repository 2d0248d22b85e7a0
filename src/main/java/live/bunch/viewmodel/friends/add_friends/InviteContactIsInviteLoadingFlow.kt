/*
 * Exposes the invite loading flag by re-emitting each upstream Boolean in the order it arrives.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes the upstream loading state through unchanged.
internal class InviteContactIsInviteLoadingFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Repeated equal values are forwarded as they are, because nothing here filters out
        // duplicates.
        upstream.collect { collector.emit(it) }
    }
}
