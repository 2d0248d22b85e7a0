/*
 * Re-emits each upstream value as the negation of its Boolean, in the same order and count as
 * upstream.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMap3Flow(
    private val upstream: Flow<Any>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(object : FlowCollector<Any> {
            override suspend fun emit(value: Any) {
                // A non-Boolean upstream value fails the cast and throws, ending collection.
                collector.emit((value as Boolean).not())
            }
        })
    }
}
