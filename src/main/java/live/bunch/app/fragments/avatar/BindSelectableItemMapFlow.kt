/*
 * Turns a flow of asset classes into background drawable ids by wrapping the downstream collector
 * in BindSelectableItemMapCollector, mapping each value in order.
 */
package live.bunch.app.fragments.avatar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.avatar.EditorComponentAssetClass

class BindSelectableItemMapFlow(
        private val upstream: Flow<EditorComponentAssetClass>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(BindSelectableItemMapCollector(collector))
    }
}
