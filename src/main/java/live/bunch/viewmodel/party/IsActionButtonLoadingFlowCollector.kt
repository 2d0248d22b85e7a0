/*
 * Wraps a Boolean collector so it accepts values of any type T, casting each one to Boolean as it
 * is emitted.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class IsActionButtonLoadingFlowCollector<T>(private val collector: FlowCollector<Boolean>) :
    FlowCollector<T> {
    /**
     * A value that is not a Boolean throws at the cast and never reaches the wrapped collector.
     */
    override suspend fun emit(value: T) = collector.emit(value as Boolean)
}
