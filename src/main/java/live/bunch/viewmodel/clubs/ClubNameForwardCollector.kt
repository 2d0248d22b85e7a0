package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

/**
 * this collector forwards the incoming club name unchanged.
 */
internal class ClubNameForwardCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<String> {
    /**
     * Suspends until the downstream collector has handled the value, keeping backpressure intact.
     */
    override suspend fun emit(value: String) = collector.emit(value)
}
