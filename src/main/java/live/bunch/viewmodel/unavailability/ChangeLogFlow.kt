/*
 * Wraps the change log Markdown flow so that each collector triggers one upstream collection, with
 * every value relayed through ChangeLogFlowCollector without alteration.
 */
package live.bunch.viewmodel.unavailability

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.MarkdownContent

internal class ChangeLogFlow(
    private val upstream: Flow<MarkdownContent>,
) : Flow<MarkdownContent> {
    override suspend fun collect(collector: FlowCollector<MarkdownContent>) {
        upstream.collect(
            ChangeLogFlowCollector(
                downstream = collector,
            ),
        )
    }
}
