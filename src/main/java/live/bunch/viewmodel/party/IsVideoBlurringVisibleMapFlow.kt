/*
 * Re-exposes a Boolean flow unchanged; each collect call wraps the given collector in a fresh
 * IsVideoBlurringVisibleCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsVideoBlurringVisibleMapFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsVideoBlurringVisibleCollector(collector))
    }
}
