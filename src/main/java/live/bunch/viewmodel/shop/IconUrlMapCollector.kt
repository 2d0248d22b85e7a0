/*
 * Casts each untyped emitted value to URL before handing it to the wrapped collector.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class IconUrlMapCollector(private val collector: FlowCollector<URL>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value as URL)
    }
}
