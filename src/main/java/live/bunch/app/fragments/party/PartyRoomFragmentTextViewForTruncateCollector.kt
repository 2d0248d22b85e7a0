/*
 * Converts each boolean to an ellipsis position for the wrapped collector: true gives MIDDLE,
 * false gives END.
 */
package live.bunch.app.fragments.party

import android.text.TextUtils

import kotlinx.coroutines.flow.FlowCollector

class PartyRoomFragmentTextViewForTruncateCollector(
    private val collector: FlowCollector<TextUtils.TruncateAt>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(if (value) TextUtils.TruncateAt.MIDDLE else TextUtils.TruncateAt.END)
    }
}
