/*
 * Unwraps each received MarkdownContent to its content string.
 */
package live.bunch.app.fragments.rewards

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.MarkdownContent

class RewardContentTextCollector<T>(private val collector: FlowCollector<String?>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val markdown = value as MarkdownContent?
        collector.emit(markdown?.content)
    }
}
