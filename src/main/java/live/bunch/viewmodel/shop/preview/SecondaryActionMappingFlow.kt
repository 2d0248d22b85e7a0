/*
 * Each collect re-collects upstream and passes its items through SecondaryActionMappingCollector,
 * so the caller receives SecondaryAction values or null.
 */
package live.bunch.viewmodel.shop.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecondaryActionMappingFlow(private val upstream: Flow<Any?>) :
    Flow<ShopEditorComponentPreviewViewModel.SecondaryAction?> {

    override suspend fun collect(collector: FlowCollector<ShopEditorComponentPreviewViewModel.SecondaryAction?>) {
        upstream.collect(SecondaryActionMappingCollector(collector))
    }
}
