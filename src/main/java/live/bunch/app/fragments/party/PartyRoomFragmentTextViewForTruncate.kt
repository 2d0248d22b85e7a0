/*
 * Maps a boolean flow to text ellipsis positions, one TruncateAt for each boolean the source
 * emits.
 */
package live.bunch.app.fragments.party

import android.text.TextUtils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PartyRoomFragmentTextViewForTruncate(
    private val source: Flow<Boolean>
) : Flow<TextUtils.TruncateAt> {
    override suspend fun collect(collector: FlowCollector<TextUtils.TruncateAt>) {
        source.collect(PartyRoomFragmentTextViewForTruncateCollector(collector))
    }
}
