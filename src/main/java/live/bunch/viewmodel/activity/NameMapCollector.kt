/*
 * Forwards each value to a String collector after a cast, so null or non-String values make it
 * throw.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.FlowCollector

class NameMapCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as String)
    }

}
