/*
 * Collecting this flow collects the Boolean source and passes each value through
 * SelectableItemIsFocusedCollector in order.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectableItemIsFocusedFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(SelectableItemIsFocusedCollector(collector))
    }
}
