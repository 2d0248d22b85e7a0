/*
 * Forwards each emitted value, cast to Boolean, to the wrapped collector, and suspends until that
 * collector has taken it.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

class UserItemViewModelWithMetricsIsNewFriendFlowCollector<T> (
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            collector.emit(value as Boolean)
        }
    }
