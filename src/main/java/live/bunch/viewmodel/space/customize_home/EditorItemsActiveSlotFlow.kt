package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SlotDetails
import live.bunch.model.space.SpaceEditorCategoryType

// Maps the active slot state to the slot details of the given category type.
internal class EditorItemsActiveSlotFlow(
    @JvmField
    val `$this_unsafeTransform$inlined`: Flow<ActiveSlotDetails>,
    @JvmField
    val `$type$inlined`: SpaceEditorCategoryType,
) : Flow<SlotDetails?> {
    /**
     * Each collect subscribes anew to the upstream flow, so upstream work reruns per collector.
     */
    override suspend fun collect(collector: FlowCollector<SlotDetails?>) {
        // The collector wraps the downstream one and carries the category type fixed at
        // construction.
        this.`$this_unsafeTransform$inlined`.collect(
            EditorItemsActiveSlotCollector(collector, this.`$type$inlined`),
        )
    }
}
