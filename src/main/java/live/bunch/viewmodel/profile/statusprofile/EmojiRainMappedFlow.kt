/*
 * Forwards each upstream emoji rain string to the collector unchanged and in order.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EmojiRainMappedFlow(
    private val upstream: Flow<String>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // The upstream runs in the caller's coroutine.
        upstream.collect { rain ->
            collector.emit(rain)
        }
    }
}
