package live.bunch.viewmodel.shop.preview

import kotlinx.coroutines.flow.FlowCollector

/**
 * Any item that is not a PrimaryAction throws on the cast.
 */
class PrimaryActionMappingCollector(private val downstream: FlowCollector<ShopEditorComponentPreviewViewModel.PrimaryAction>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val purchaseState =
            value as ShopEditorComponentPreviewViewModel.PrimaryAction
        downstream.emit(purchaseState)
    }
}
