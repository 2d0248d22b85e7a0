/*
 * Converts each emitted value to a drawable resource id and forwards it to the wrapped collector,
 * one emission per upstream value.
 */
package live.bunch.app.fragments.avatar

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.avatar.EditorComponentAssetClass

// Maps an item's asset class to the background drawable of its cell.
class BindSelectableItemMapCollector<T>(
        private val downstream: FlowCollector<Int>
) : FlowCollector<T> {

    /**
     * Callers must emit only EditorComponentAssetClass values, because anything else fails this
     * cast.
     */
    override suspend fun emit(value: T) = downstream.emit(
            when (value as EditorComponentAssetClass) {
                // PREMIUM gets the shop background, and every other class falls to the rounded
                // white one.
                EditorComponentAssetClass.PREMIUM -> {
                    R.drawable.shop_item_background
                }
                else -> {
                    R.drawable.white_rounded_rectangle_16dp
                }
            }
    )
}
