/*
 * Wraps an upstream MarkdownContent flow so every collection re-collects it through a
 * WeeklyRewardDescriptionCollector, leaving values, order and upstream exceptions unaltered.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.MarkdownContent

class WeeklyRewardDescriptionFlow(private val flow: Flow<MarkdownContent>) : Flow<MarkdownContent> {
    override suspend fun collect(collector: FlowCollector<MarkdownContent>) {
        flow.collect(WeeklyRewardDescriptionCollector(collector))
    }
}
