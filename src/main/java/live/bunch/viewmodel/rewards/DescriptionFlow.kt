/*
 * Each collect re-collects the source MarkdownContent flow through a DescriptionCollector, so
 * downstream sees the same values in order.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.MarkdownContent

class DescriptionFlow(val originalFlow: Flow<MarkdownContent>) : Flow<MarkdownContent> {
    override suspend fun collect(collector: FlowCollector<MarkdownContent>) {
        originalFlow.collect(DescriptionCollector(collector))
    }
}
