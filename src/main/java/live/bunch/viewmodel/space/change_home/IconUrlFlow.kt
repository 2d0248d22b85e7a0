/*
 * Narrows an untyped upstream flow to URL values by collecting it through a new casting collector
 * for each downstream collector.
 */
package live.bunch.viewmodel.space.change_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class IconUrlFlow(private val upstream: Flow<Any?>) : Flow<URL> {
    override suspend fun collect(collector: FlowCollector<URL>) =
        upstream.collect(IconUrlCollector(collector))
}
