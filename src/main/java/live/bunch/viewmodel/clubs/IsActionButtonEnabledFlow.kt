/*
 * Each collect call collects the Boolean upstream once through a new
 * IsActionButtonEnabledCollector, so values reach the given collector unchanged.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsActionButtonEnabledFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(
        IsActionButtonEnabledCollector(
            collector
        )
    )
}
