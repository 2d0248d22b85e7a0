package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that collects [upstream] through a [ParticipantMicrophoneEnabledCollector] wrapping the downstream collector.
 */
internal class ParticipantMicrophoneEnabledFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {
    /**
     * The upstream is collected anew on every call, so each collector gets its own independent run
     * of the upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val transformingCollector = ParticipantMicrophoneEnabledCollector(collector)
        upstream.collect(transformingCollector)
    }
}
