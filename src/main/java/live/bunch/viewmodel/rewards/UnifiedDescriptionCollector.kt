/*
 * Forwards every markdown value, including null, to the wrapped collector exactly as received, in
 * the same order.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.MarkdownContent

class UnifiedDescriptionCollector(private val collector: FlowCollector<MarkdownContent?>) : FlowCollector<MarkdownContent?> {

    override suspend fun emit(value: MarkdownContent?) {
        collector.emit(value)
    }
}
