package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SlotDetails
import live.bunch.model.space.SpaceEditorCategoryType

/**
 * Cold flow that maps each active slot snapshot to the slot details of one category (null when
 * the snapshot has none) through ItemSelectedCollector.
 */
class ColorSelectedSlotFlow(
    private val source: Flow<ActiveSlotDetails>, private val type: SpaceEditorCategoryType
) : Flow<SlotDetails?> {
    override suspend fun collect(collector: FlowCollector<SlotDetails?>) {
        source.collect(ItemSelectedCollector(collector, type))
    }
}
