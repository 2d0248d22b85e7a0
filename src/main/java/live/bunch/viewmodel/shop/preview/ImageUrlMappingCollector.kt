/*
 * Emits each upstream value downstream as a nullable URL; null passes through, and any other
 * non-URL type throws on the cast.
 */
package live.bunch.viewmodel.shop.preview

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

class ImageUrlMappingCollector(private val downstream: FlowCollector<URL?>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val imageUrl = value as URL?
        downstream.emit(imageUrl)
    }
}
