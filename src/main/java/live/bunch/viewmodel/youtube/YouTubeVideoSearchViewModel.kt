package live.bunch.viewmodel.youtube

import kotlinx.coroutines.flow.Flow

import live.bunch.model.URL
import live.bunch.model.youtube.YouTubeVideoId
import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.lists.ListSectionViewModel
import live.bunch.viewmodel.navigation.NavigationResult

interface YouTubeVideoSearchViewModel  {
    /** Interface for a result of searching YouTube for videos. */
    interface SearchVideosSectionViewModel : SectionViewModel

    /** Interface for the currently popular videos that have been requested by the view. */
    interface TrendingVideosSectionViewModel : SectionViewModel

    interface Navigator {
        /**
         * Suspends until the search screen yields a result, such as a tapped video's id.
         */
        suspend fun navigateToYouTubeVideoSearch(): NavigationResult<YouTubeVideoId>
    }

    /** A section in the YouTube video search screen. */
    interface SectionViewModel : ListSectionViewModel<ItemViewModel>, Diffable {
        /**
         * Items may mix video, loading and no-results entries, all diffed via Diffable.
         */
        override val items: Flow<List<ItemViewModel>>
    }

    /**
     * Interface for the details of a YouTube video that have been requested by the view.
     */
    interface YouTubeVideoItemViewModel : ItemViewModel {
        val thumbnailUrl: Flow<URL>
        val title: Flow<String>
        val channelTitle: Flow<String>
        /**
         * Long, since view counts can exceed Int's range of about 2.1 billion.
         */
        val viewCount: Flow<Long>

        fun onItemTapped()
    }

    /** The available items that can be requested by the view. */
    interface ItemViewModel : Diffable

    /** An item that shows a user friendly error message when no results were found. */
    interface NoResultsItemViewModel : ItemViewModel {
        /**
         * The term that produced no results, for display in the message.
         */
        val searchTerm: Flow<String>
    }

    /** An item that shows a progress indicator. */
    interface LoadingItemViewModel : ItemViewModel

    val searchTerm: Flow<String>

    /**
     * Sections are Diffable, letting the view diff the whole list on each emission.
     */
    val sections: Flow<List<SectionViewModel>>

    /**
     * Called per edit; the new term is expected to reach searchTerm and sections.
     */
    fun onSearchTermChanged(searchTerm: String)
    fun onInfoButtonTapped()
}
