package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that forwards each emitted value to the provided [downstream] collector.
 */
internal class ParticipantDisplayNameCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<String?> {
    /**
     * Values pass through unchanged, including null; emit suspends until the downstream has
     * handled each one.
     */
    override suspend fun emit(value: String?) {
        downstream.emit(value)
    }
}
