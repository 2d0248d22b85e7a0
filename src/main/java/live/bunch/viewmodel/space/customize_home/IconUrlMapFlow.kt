/*
 * Presents a Flow<Any?> as a Flow<URL>, collecting the source through a new IconUrlMapCollector on
 * every collect call.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

internal class IconUrlMapFlow(private val flow: Flow<Any?>) : Flow<URL> {
    override suspend fun collect(collector: FlowCollector<URL>) {
        flow.collect(IconUrlMapCollector(collector))
    }
}
