/*
 * Exposes a nullable display name by re-emitting each upstream value, null included, in arrival
 * order.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes the upstream display name through unchanged.
internal class InviteContactDisplayNameFlow(
    private val upstream: Flow<String?>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect starts a new upstream collection, and nothing is cached or deduplicated.
        upstream.collect { collector.emit(it) }
    }
}
