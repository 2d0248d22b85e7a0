/*
 * Forwards each upstream emoji list to the collector as a newly built list with identical elements
 * in the same order.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EmojiMappedFlow(
    private val upstream: Flow<List<String>>
) : Flow<List<String>> {

    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // Empty lists pass through as empty.
        upstream.collect { emojis ->
            collector.emit(emojis.map { it })
        }
    }
}
