/*
 * Relays each MarkdownContent value to the downstream collector unchanged, and any exception the
 * downstream throws propagates back to the upstream emitter.
 */
package live.bunch.viewmodel.unavailability

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.MarkdownContent

internal class ChangeLogFlowCollector(
    private val downstream: FlowCollector<MarkdownContent>,
) : FlowCollector<MarkdownContent> {
    override suspend fun emit(value: MarkdownContent) {
        downstream.emit(value)
    }
}
