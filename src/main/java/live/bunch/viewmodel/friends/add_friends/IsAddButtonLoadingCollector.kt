/*
 * Forwards each Boolean it receives to the wrapped collector unchanged, suspending as that
 * collector does.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

class IsAddButtonLoadingCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(value)
    }
}
