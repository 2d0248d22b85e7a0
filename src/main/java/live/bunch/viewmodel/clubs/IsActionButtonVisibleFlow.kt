/*
 * Each collect call collects the Boolean upstream once through a new
 * IsActionButtonVisibleCollector, so values reach the given collector unchanged.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsActionButtonVisibleFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(
        IsActionButtonVisibleCollector(
            collector
        )
    )
}
