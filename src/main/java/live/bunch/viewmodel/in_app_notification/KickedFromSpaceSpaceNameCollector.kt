/*
 * Turns an untyped flow collector into a String collector by casting each emitted value and
 * forwarding it.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class KickedFromSpaceSpaceNameCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-String value fails this cast and stops the collection.
        collector.emit(value as String)
    }
}
