/*
 * Turns a flow of nullable markdown content into a flow of strings by wrapping each downstream
 * collector in MarkdownContentCollector, which maps each value.
 */
package live.bunch.app.fragments.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.MarkdownContent

/**
 * Maps each markdown content to its text, or null when there is none.
 */
class MarkdownContentFlow(
    private val upstream: Flow<MarkdownContent?>
) : Flow<String?> {
    /**
     * Every collect starts a new upstream collection, and values keep upstream order.
     */
    override suspend fun collect(collector: FlowCollector<String?>) =
        upstream.collect(MarkdownContentCollector(collector))
}
