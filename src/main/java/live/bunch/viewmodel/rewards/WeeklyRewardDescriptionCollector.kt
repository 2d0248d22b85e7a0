/*
 * Passes each MarkdownContent value straight to the wrapped collector, so a slow or cancelled
 * downstream holds back the upstream.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.MarkdownContent

class WeeklyRewardDescriptionCollector(private val collector: FlowCollector<MarkdownContent>) : FlowCollector<MarkdownContent> {
    override suspend fun emit(value: MarkdownContent) {
        collector.emit(value)
    }
}
