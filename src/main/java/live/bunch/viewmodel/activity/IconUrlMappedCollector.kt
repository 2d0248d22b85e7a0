/*
 * Passes each upstream value on as a URL by cast; nothing is transformed.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class IconUrlMappedCollector<T>(
    private val collector: FlowCollector<URL>
) : FlowCollector<T> {

    override suspend fun emit(value: T) = collector.emit(value as URL)
}
