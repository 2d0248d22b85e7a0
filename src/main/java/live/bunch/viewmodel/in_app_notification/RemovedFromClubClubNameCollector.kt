/*
 * Lets a String collector receive untyped club-name values, casting each one before forwarding it.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

class RemovedFromClubClubNameCollector<T>(private val collector: FlowCollector<String>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as String)
    }
}
