/*
 * Holds the per-value step for BooleanToFloatFlow and emits one alpha for each boolean.
 */
package live.bunch.app.fragments.rewards

import kotlinx.coroutines.flow.FlowCollector

class BooleanToFloatCollector<T>(
    private val collector: FlowCollector<Float>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is non-nullable, so a null or non-Boolean value throws instead of emitting.
        value
            .let { it as Boolean }
            .let { if (it) 0.25f else 1f }
            .let { collector.emit(it) }
    }
}
