/*
 * Turns each emitted nullable SlotDetails into a presence flag for SlotDetailsPresentFlow.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SlotDetails

// Forwards whether slot details are present.
internal class SlotDetailsPresentCollector<T>(
    @JvmField
    val `$this_unsafeFlow`: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null maps to false, and every non-null value maps to true.
        this.`$this_unsafeFlow`.emit((value as SlotDetails?) != null)
    }
}
