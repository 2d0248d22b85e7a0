/*
 * Forwards each upstream element to the wrapped collector as a Boolean.
 */
package live.bunch.viewmodel.onboarding.landing

import kotlinx.coroutines.flow.FlowCollector

public class ContinueButtonVisibleFlowCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T): Unit {
        // A non-Boolean or null element throws.
        collector.emit(value as Boolean)
    }
}
