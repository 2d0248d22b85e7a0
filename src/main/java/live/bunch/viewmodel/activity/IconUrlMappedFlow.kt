/*
 * Collects the upstream URL flow through IconUrlMappedCollector, handing each URL to the caller
 * unchanged.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class IconUrlMappedFlow(
    private val flow: Flow<URL>
) : Flow<URL> {

    override suspend fun collect(collector: FlowCollector<URL>) {
        flow.collect(IconUrlMappedCollector(collector))
    }
}
