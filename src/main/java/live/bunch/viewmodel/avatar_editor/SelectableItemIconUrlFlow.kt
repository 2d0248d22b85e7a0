/*
 * Wraps a URL flow so that collecting it collects the source through
 * SelectableItemIconUrlCollector, emitting each value once.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class SelectableItemIconUrlFlow(private val source: Flow<URL>) : Flow<URL> {
    override suspend fun collect(collector: FlowCollector<URL>) {
        source.collect(SelectableItemIconUrlCollector(collector))
    }
}
