package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SlotDetails
import live.bunch.model.space.SpaceEditorCategoryType

// Forwards the slot details of the given category type for each emitted active slot state.
internal class HasActiveSlotDetailsSlotCollector<T>(
    @JvmField
    val `$this_unsafeFlow`: FlowCollector<SlotDetails?>,
    @JvmField
    val `$type$inlined`: SpaceEditorCategoryType,
) : FlowCollector<T> {
    /**
     * The unchecked cast throws on foreign values; a null result is forwarded unchanged.
     */
    override suspend fun emit(value: T) {
        this.`$this_unsafeFlow`.emit((value as ActiveSlotDetails).category(this.`$type$inlined`))
    }
}
