/*
 * Exposes an untyped flow as a Flow of URL by wrapping each downstream collector in
 * IconUrlMapCollector.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class IconUrlMapFlow(private val flow: Flow<*>) : Flow<URL> {
    override suspend fun collect(collector: FlowCollector<URL>) {
        // Each collect call creates its own wrapper.
        flow.collect(IconUrlMapCollector(collector))
    }
}
