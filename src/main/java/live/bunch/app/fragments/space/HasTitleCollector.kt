/*
 * Turns a stream of nullable titles into a stream of whether a title is present.
 */
package live.bunch.app.fragments.space

import kotlinx.coroutines.flow.FlowCollector

class HasTitleCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        collector.emit(value != null)
    }
}
