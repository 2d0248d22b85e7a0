/*
 * Reduces a stream of nullable slot details to a Boolean stream that is true while details exist.
 * Each collection starts one upstream collection through SlotDetailsPresentCollector.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SlotDetails

// Maps the slot details to whether they are present.
internal class SlotDetailsPresentFlow(
    @JvmField
    val `$this_unsafeTransform$inlined`: Flow<SlotDetails?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        this.`$this_unsafeTransform$inlined`.collect(
            SlotDetailsPresentCollector(collector),
        )
    }
}
