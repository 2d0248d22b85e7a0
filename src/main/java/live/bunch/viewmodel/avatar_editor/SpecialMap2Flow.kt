/*
 * Casts each upstream value to Number, truncates it with toInt and emits the comparison with zero,
 * one Boolean per upstream value.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits true while the upstream count is positive.
class SpecialMap2Flow(
    private val upstream: Flow<Any>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(object : FlowCollector<Any> {
            override suspend fun emit(value: Any) {
                // A value of 0.9 truncates to 0 and emits false; a non-Number value throws
                // ClassCastException.
                collector.emit((value as Number).toInt() > 0)
            }
        })
    }
}
