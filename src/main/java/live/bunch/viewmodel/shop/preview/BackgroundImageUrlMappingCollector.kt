/*
 * Emits each upstream value downstream as a nullable URL; null passes through unchanged, and a
 * non-URL value throws on the cast.
 */
package live.bunch.viewmodel.shop.preview

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

class BackgroundImageUrlMappingCollector(private val downstream: FlowCollector<URL?>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val backgroundImageUrl = value as URL?
        downstream.emit(backgroundImageUrl)
    }
}
