/*
 * Turns an untyped flow collector into a collector of string lists, casting each value and
 * forwarding a copy.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class JoinedSpaceDisplayNamesCollector<T>(private val collector: FlowCollector<List<String>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast checks only that the value is a List, and map builds a new list, so downstream
        // never receives the upstream instance.
        collector.emit((value as List<String>).map { it })
    }
}
