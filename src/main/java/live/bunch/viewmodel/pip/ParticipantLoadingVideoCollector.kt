package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that forwards each emitted value to the provided [downstream] collector.
 */
internal class ParticipantLoadingVideoCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    /**
     * Values pass through unchanged; emit suspends until the downstream has handled each one.
     */
    override suspend fun emit(value: Boolean) {
        downstream.emit(value)
    }
}
