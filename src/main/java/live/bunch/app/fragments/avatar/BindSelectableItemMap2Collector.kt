package live.bunch.app.fragments.avatar

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.avatar.EditorComponentAssetClass

// Maps an item's asset class to an optional color resource; premium items get none.
class BindSelectableItemMap2Collector<T>(
        private val downstream: FlowCollector<Int?>
) : FlowCollector<T> {

    /**
     * The cast throws ClassCastException for non-EditorComponentAssetClass values; the generic T
     * does not restrict input.
     */
    override suspend fun emit(value: T) = downstream.emit(
            when (value as EditorComponentAssetClass) {
                EditorComponentAssetClass.PREMIUM -> {
                    // Null is emitted rather than skipped, so collectors must treat it as "no
                    // color" for premium items.
                    null
                }
                else -> {
                    R.color.transparent_white
                }
            }
    )
}
