/*
 * Forwards each nullable string downstream, putting the common_someone resource text in place of
 * null.
 */
package live.bunch.app.fragments.party

import android.content.Context

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.group.video.chat.party.games.R

class PartyRoomFragmentTextViewForMapCollector(
    private val collector: FlowCollector<String>,
    private val context: Context
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // An empty string is not null, so it passes through unchanged.
        collector.emit(value ?: context.getString(R.string.common_someone))
    }
}
