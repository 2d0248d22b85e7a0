/*
 * Wraps a flow of nullable markdown so that each collect call sends every value through a new
 * UnifiedDescriptionCollector, which passes values on unchanged.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.MarkdownContent

class UnifiedDescriptionFlow(private val upstream: Flow<MarkdownContent?>) : Flow<MarkdownContent?> {

    override suspend fun collect(collector: FlowCollector<MarkdownContent?>) {
        upstream.collect(UnifiedDescriptionCollector(collector))
    }
}
