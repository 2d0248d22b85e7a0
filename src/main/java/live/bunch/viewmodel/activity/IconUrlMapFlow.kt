/*
 * Narrows a flow of Any? to a flow of URL by casting each element through IconUrlMapCollector, so
 * a null element fails.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

class IconUrlMapFlow(private val flow: Flow<Any?>) : Flow<URL> {
    override suspend fun collect(collector: FlowCollector<URL>) {
        flow.collect(IconUrlMapCollector(collector))
    }
}
