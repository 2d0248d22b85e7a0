/*
 * Forwards each join button visibility flag from upstream to the collector exactly as received.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IsJoinButtonVisibleMappedFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each call to collect starts a fresh collection of the upstream flow.
        upstream.collect { visible ->
            collector.emit(visible)
        }
    }
}
