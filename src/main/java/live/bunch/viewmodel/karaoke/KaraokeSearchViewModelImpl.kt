/*
 * Provides a karaoke-mode video search that shows a trending section or a search-results section,
 * depending on the inherited search term. Both sections share the Koin scope and are built lazily,
 * so each is built at most once and reused whenever the term switches between blank and non-blank.
 */
package live.bunch.viewmodel.karaoke

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.model.youtube.YouTubeCategoryType
import live.bunch.viewmodel.notifications.MetricsFriendlyNameProvider
import live.bunch.viewmodel.youtube.SearchVideosSectionViewModelImpl
import live.bunch.viewmodel.youtube.TrendingVideosSectionViewModelImpl
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModelImpl
import org.koin.core.scope.Scope

class KaraokeSearchViewModelImpl(
    override val scope: Scope,
) : YouTubeVideoSearchViewModelImpl(scope), MetricsFriendlyNameProvider {
    override val metricsFriendlyName = "KaraokeSearchViewModel"

    private val trendingSection by lazy {
        TrendingVideosSectionViewModelImpl(
            scope = scope,
            category = flowOf(YouTubeCategoryType.FOR_YOU),
            karaoke = true,
        )
    }
    private val searchSection by lazy {
        SearchVideosSectionViewModelImpl(
            scope = scope,
            query = searchTerm,
            karaoke = true,
        )
    }

    // Blank search shows trending videos, otherwise search results
    override val sections = searchTerm.map {
        // Whitespace-only terms count as blank, so typing only spaces keeps the trending list.
        if (it.isBlank()) {
            listOf(trendingSection)
        } else {
            listOf(searchSection)
        }
    }

    /**
     * Category picking is turned off, and the categories flow emits a single empty list.
     */
    override val isCategoryPickerVisible get() = flowOf(false)
    override val categories get() = flowOf(emptyList<Nothing>())
}
