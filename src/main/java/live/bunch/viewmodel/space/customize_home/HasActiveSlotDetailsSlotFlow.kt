package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SlotDetails
import live.bunch.model.space.SpaceEditorCategoryType

// Maps the active slot state to the slot details of the given category type.
internal class HasActiveSlotDetailsSlotFlow(
    @JvmField
    val `$this_unsafeTransform$inlined`: Flow<ActiveSlotDetails>,
    @JvmField
    val `$type$inlined`: SpaceEditorCategoryType,
) : Flow<SlotDetails?> {
    /**
     * Cold flow: every collect starts its own upstream collection with the stored category type.
     */
    override suspend fun collect(collector: FlowCollector<SlotDetails?>) {
        this.`$this_unsafeTransform$inlined`.collect(
            HasActiveSlotDetailsSlotCollector(collector, this.`$type$inlined`),
        )
    }
}
