/*
 * Forwards, for each ActiveSlotDetails value, the result of category(type), possibly null, to the
 * wrapped collector; ItemSelectedFlow and ColorSelectedSlotFlow both build on it.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SlotDetails
import live.bunch.model.space.SpaceEditorCategoryType

class ItemSelectedCollector(
    private val collector: FlowCollector<SlotDetails?>, private val type: SpaceEditorCategoryType
) : FlowCollector<ActiveSlotDetails> {
    override suspend fun emit(value: ActiveSlotDetails) {
        collector.emit(value.category(type))
    }
}
