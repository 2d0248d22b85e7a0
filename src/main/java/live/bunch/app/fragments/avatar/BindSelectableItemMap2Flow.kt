/*
 * Turns a flow of asset classes into nullable color resource ids by wrapping each downstream
 * collector in BindSelectableItemMap2Collector when collected.
 */
package live.bunch.app.fragments.avatar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.avatar.EditorComponentAssetClass

class BindSelectableItemMap2Flow(
        private val upstream: Flow<EditorComponentAssetClass>
) : Flow<Int?> {

    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(BindSelectableItemMap2Collector(collector))
    }
}
