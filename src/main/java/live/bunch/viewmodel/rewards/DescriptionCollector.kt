/*
 * Forwards each MarkdownContent value unchanged to the wrapped collector, suspending until that
 * collector's emit returns.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.MarkdownContent

class DescriptionCollector(val collector: FlowCollector<MarkdownContent>): FlowCollector<MarkdownContent> {
    override suspend fun emit(value: MarkdownContent) {
        collector.emit(value)
    }
}
