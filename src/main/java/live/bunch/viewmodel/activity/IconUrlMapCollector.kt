/*
 * Forwards each value to a URL collector after casting it, so null or other types make the cast
 * throw.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

class IconUrlMapCollector<T>(private val collector: FlowCollector<URL>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as URL)
    }

}
