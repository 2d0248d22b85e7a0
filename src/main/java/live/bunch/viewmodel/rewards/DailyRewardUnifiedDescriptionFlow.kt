/*
 * Adapts an untyped source flow into a MarkdownContent flow by sending each source value through
 * DailyRewardUnifiedDescriptionCollector.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.MarkdownContent

// Maps each upstream value to the daily reward's unified description.
class DailyRewardUnifiedDescriptionFlow(
    private val source: Flow<Any?>
) : Flow<MarkdownContent> {
    override suspend fun collect(collector: FlowCollector<MarkdownContent>) {
        // Each call to collect starts a new collection of the source, and the casting collector is
        // made for that run only.
        source.collect(DailyRewardUnifiedDescriptionCollector(collector))
    }
}
