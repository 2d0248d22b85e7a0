/*
 * Turns a flow of nullable MarkdownContent into its raw content strings; each collection hands the
 * unwrapping to RewardContentTextCollector.
 */
package live.bunch.app.fragments.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.MarkdownContent

@Suppress("UNCHECKED_CAST")
class RewardContentTextFlow(private val source: Flow<MarkdownContent?>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) =
        source.collect(RewardContentTextCollector(collector))
}
