/*
 * Forwards each emoji reaction enabled flag from upstream to the collector exactly as received.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IsEmojiReactionEnabledMappedFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Repeated equal values are emitted again.
        upstream.collect { enabled ->
            collector.emit(enabled)
        }
    }
}
