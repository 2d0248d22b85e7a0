/*
 * Stores each emitted integer in ExpandedOverlayFragment's static predicted participant count,
 * overwriting whatever value was there before.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.app.fragments.overlay.ExpandedOverlayFragment

object PartyRoomFragmentOnAttachCollector : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        ExpandedOverlayFragment.PREDICTED_PARTICIPANT_COUNT = value
    }
}
