package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SlotDetails
import live.bunch.model.space.SpaceEditorCategoryType

// Forwards the slot details of the given category type for each emitted active slot state.
internal class EditorItemsActiveSlotCollector<T>(
    @JvmField
    val `$this_unsafeFlow`: FlowCollector<SlotDetails?>,
    @JvmField
    val `$type$inlined`: SpaceEditorCategoryType,
) : FlowCollector<T> {
    /**
     * The cast fails with ClassCastException for values that are not active slot state; a missing
     * category may emit null.
     */
    override suspend fun emit(value: T) {
        this.`$this_unsafeFlow`.emit((value as ActiveSlotDetails).category(this.`$type$inlined`))
    }
}
