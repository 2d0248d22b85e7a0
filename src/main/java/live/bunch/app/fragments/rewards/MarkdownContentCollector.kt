/*
 * Holds the per-value mapping for MarkdownContentFlow and forwards each item's content text
 * downstream.
 */
package live.bunch.app.fragments.rewards

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.MarkdownContent

class MarkdownContentCollector<T>(
    private val collector: FlowCollector<String?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value skips the cast and content lookup, and the last non-safe let still emits
        // null; a non-MarkdownContent value throws ClassCastException.
        value
            ?.let { it as MarkdownContent? }
            ?.let { it.content }
            .let { collector.emit(it) }
    }
}
