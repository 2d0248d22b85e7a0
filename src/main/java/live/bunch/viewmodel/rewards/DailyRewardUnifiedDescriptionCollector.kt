/*
 * Casts each value it receives to MarkdownContent and passes it to the wrapped collector,
 * suspending until that collector returns.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.MarkdownContent

// Forwards each upstream value downstream as MarkdownContent.
class DailyRewardUnifiedDescriptionCollector<T>(
    private val collector: FlowCollector<MarkdownContent>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value, or a value of any other type, makes this cast throw, and that ends the
        // collection.
        collector.emit(value as MarkdownContent)
    }
}
