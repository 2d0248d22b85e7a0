package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SlotDetails
import live.bunch.model.space.SpaceEditorCategoryType

// Forwards the slot details of the given category type for each emitted active slot state.
internal class IsColorSelectedActiveSlotCollector<T>(
    @JvmField
    val `$this_unsafeFlow`: FlowCollector<SlotDetails?>,
    @JvmField
    val `$type$inlined`: SpaceEditorCategoryType,
) : FlowCollector<T> {
    /**
     * The unchecked cast throws ClassCastException for foreign values; null results pass through.
     */
    override suspend fun emit(value: T) {
        this.`$this_unsafeFlow`.emit((value as ActiveSlotDetails).category(this.`$type$inlined`))
    }
}
