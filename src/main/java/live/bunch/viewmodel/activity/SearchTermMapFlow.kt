/*
 * Exposes an untyped flow as Flow<String> by collecting it through SearchTermMapCollector on each
 * collect call.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchTermMapFlow(private val flow: Flow<*>): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(SearchTermMapCollector(collector))
    }
}
