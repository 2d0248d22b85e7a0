package live.bunch.app.fragments.chat

import kotlinx.coroutines.flow.FlowCollector

// Emits true when the incoming count is zero.
class BooleanFlowCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {

    /**
     * The cast is unchecked against T, so a non-Number value throws here; 2.7 truncates to 2, so
     * only values in (-1, 1) count as zero.
     */
    override suspend fun emit(value: T) = downstream.emit((value as Number).toInt() == 0)
}
