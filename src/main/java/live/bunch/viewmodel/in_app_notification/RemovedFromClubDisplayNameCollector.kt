/*
 * Lets a String collector receive untyped display-name values, casting each one before forwarding
 * it downstream.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

class RemovedFromClubDisplayNameCollector<T>(private val collector: FlowCollector<String>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as String)
    }
}
