package live.bunch.viewmodel.shop.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every collect re-collects upstream, narrowing each item to a PrimaryAction through
 * PrimaryActionMappingCollector.
 */
class PrimaryActionMappingFlow(private val upstream: Flow<Any?>) :
    Flow<ShopEditorComponentPreviewViewModel.PrimaryAction> {

    override suspend fun collect(collector: FlowCollector<ShopEditorComponentPreviewViewModel.PrimaryAction>) {
        upstream.collect(PrimaryActionMappingCollector(collector))
    }
}
