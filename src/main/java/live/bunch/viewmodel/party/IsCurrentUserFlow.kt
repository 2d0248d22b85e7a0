/*
 * Wraps a Boolean flow and relays its values to the caller through an IsCurrentUserCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsCurrentUserFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call collects the source again.
        source.collect(IsCurrentUserCollector(collector))
    }
}
