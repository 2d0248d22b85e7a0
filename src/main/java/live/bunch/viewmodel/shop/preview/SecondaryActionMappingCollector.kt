/*
 * Emits each upstream value downstream cast to the view model's nullable SecondaryAction; null
 * passes through, and other types throw on the cast.
 */
package live.bunch.viewmodel.shop.preview

import kotlinx.coroutines.flow.FlowCollector

class SecondaryActionMappingCollector(private val downstream: FlowCollector<ShopEditorComponentPreviewViewModel.SecondaryAction?>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val sharePurchaseState = value as ShopEditorComponentPreviewViewModel.SecondaryAction?
        downstream.emit(sharePurchaseState)
    }
}
