/*
 * Presents one YouTubeVideoDetails as a list item whose fields are single-value flows. The item is
 * keyed for list diffing by the raw video id, and it resolves its result producer from the given
 * Koin scope.
 */
package live.bunch.viewmodel.youtube

import kotlinx.coroutines.flow.flowOf

import live.bunch.model.youtube.YouTubeVideoDetails
import live.bunch.model.youtube.YouTubeVideoId
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.navigation.NavigationResultProducer

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/** Item showing the details of a YouTube video; tapping it produces the video's id as navigation result. */
class YouTubeVideoItemViewModelImpl(override val scope: Scope, private val video: YouTubeVideoDetails)
    : YouTubeVideoSearchViewModel.YouTubeVideoItemViewModel, KoinScopeComponent {

    /**
     * Items for the same video share a key, so a list diff treats them as one entry.
     */
    override val diffableKey = DiffableKey(video.id.rawValue)

    /**
     * Resolved lazily from scope on first access, which happens in onItemTapped.
     */
    private val resultProducer: NavigationResultProducer<YouTubeVideoId> by inject()

    /**
     * Each flow emits its single value and then completes, so these fields never update.
     */
    override val thumbnailUrl = flowOf(video.thumbnailUrl)
    override val title = flowOf(video.title)
    override val channelTitle = flowOf(video.channelDetails.title)
    override val viewCount = flowOf(video.viewCount)

    override fun onItemTapped() {
        resultProducer.produce(video.id)
    }
}
