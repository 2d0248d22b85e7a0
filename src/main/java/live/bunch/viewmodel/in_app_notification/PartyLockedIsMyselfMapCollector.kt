/*
 * Casts each upstream value to Boolean and forwards it. Null or any non-Boolean value throws
 * instead of being emitted.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

class PartyLockedIsMyselfMapCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as Boolean)
    }
}
