/*
 * Each upstream value is cast to Boolean and passed on unchanged to the wrapped collector.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

class IsVisibleMapCollector<T>(private val collector : FlowCollector<Boolean>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws on a non-Boolean or null value, and it smart-casts value for the emit
        // below.
        value as Boolean
        collector.emit(value)
    }
}
