/*
 * Casts each upstream value to URL and forwards it; null or non-URL values throw.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

internal class IconUrlMapCollector<T>(private val collector: FlowCollector<URL>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as URL)
    }
}
