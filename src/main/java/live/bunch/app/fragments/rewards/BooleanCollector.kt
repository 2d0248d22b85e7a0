/*
 * Holds the per-value step for BooleanFlow, forwarding each boolean as it is.
 */
package live.bunch.app.fragments.rewards

import kotlinx.coroutines.flow.FlowCollector

class BooleanCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is non-nullable, so a null or non-Boolean value throws.
        value
            .let { it as Boolean }
            .let { collector.emit(it) }
    }
}
