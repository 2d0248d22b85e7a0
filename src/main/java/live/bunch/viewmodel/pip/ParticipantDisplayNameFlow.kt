package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that collects [upstream] through a [ParticipantDisplayNameCollector] wrapping the downstream collector.
 */
internal class ParticipantDisplayNameFlow(
    private val upstream: Flow<String?>
) : Flow<String?> {
    /**
     * The upstream is collected anew on every call, so each collector gets its own independent run
     * of the upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        val transformingCollector = ParticipantDisplayNameCollector(collector)
        upstream.collect(transformingCollector)
    }
}
