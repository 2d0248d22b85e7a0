/*
 * Narrows a flow of Any? to a flow of String, collecting the source anew for each collector
 * through NameMapCollector.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NameMapFlow(private val flow: Flow<Any?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(NameMapCollector(collector))
    }
}
