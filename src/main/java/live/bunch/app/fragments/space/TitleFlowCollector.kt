package live.bunch.app.fragments.space

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R

// Replaces a missing title with the default home title.
class TitleFlowCollector(
    private val collector: FlowCollector<String>,
    private val fragment: ExploreModuleFragment
) : FlowCollector<String?> {
    /**
     * A null upstream value becomes the default home title, so downstream never sees null.
     */
    override suspend fun emit(value: String?) {
        collector.emit(value ?: fragment.getString(R.string.title_your_home))
    }
}
