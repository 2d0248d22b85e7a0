/*
 * Adapts a Boolean collector so it can sit under an upstream of any element type T.
 */
package live.bunch.viewmodel.onboarding.landing

import kotlinx.coroutines.flow.FlowCollector

class LoadingFlowCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    // Forwards each upstream value downstream as a Boolean.
    override suspend fun emit(value: T) {
        // A value that is not a Boolean fails this cast with a ClassCastException.
        collector.emit(value as Boolean)
    }
}
