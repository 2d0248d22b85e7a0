/*
 * Emits whether each number is zero once truncated.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector

internal class ZeroBooleanFlowCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Number> {

    override suspend fun emit(value: Number) {
        // The comparison happens after toInt, so 0.7 also yields true while 1.0 yields false.
        collector.emit(value.toInt() == 0)
    }

}
