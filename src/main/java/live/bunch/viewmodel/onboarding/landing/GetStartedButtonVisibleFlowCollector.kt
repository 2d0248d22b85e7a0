/*
 * Casts each upstream element to Boolean and forwards it, and any other value, or null, throws
 * during emit.
 */
package live.bunch.viewmodel.onboarding.landing

import kotlinx.coroutines.flow.FlowCollector

public class GetStartedButtonVisibleFlowCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T): Unit {
        collector.emit(value as Boolean)
    }
}
