/*
 * Cold flow mapping each active slot snapshot to one category's slot details via
 * ItemSelectedCollector, giving the same values as ColorSelectedSlotFlow for the same source and
 * type.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SlotDetails
import live.bunch.model.space.SpaceEditorCategoryType

class ItemSelectedFlow(
    private val source: Flow<ActiveSlotDetails>, private val type: SpaceEditorCategoryType
) : Flow<SlotDetails?> {
    override suspend fun collect(collector: FlowCollector<SlotDetails?>) {
        source.collect(ItemSelectedCollector(collector, type))
    }
}
