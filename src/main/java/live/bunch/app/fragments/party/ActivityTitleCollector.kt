/*
 * Turns each activity type from upstream into a title string looked up through the fragment's
 * resources, and passes that title to the wrapped collector.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.group.video.chat.party.games.R
import live.bunch.model.activity.ActivityType

class ActivityTitleCollector(
    private val collector: FlowCollector<String?>,
    private val fragment: PartyRoomFragment,
) : FlowCollector<ActivityType?> {
    override suspend fun emit(value: ActivityType?) {
        collector.emit(
            when (value) {
                null -> null
                ActivityType.PLAYING -> fragment.getString(R.string.now_playing)
                ActivityType.WATCHING -> fragment.getString(R.string.now_watching)
                // Listening has no title, so it sends null, the same as when there is no activity.
                ActivityType.LISTENING -> null
            }
        )
    }
}
