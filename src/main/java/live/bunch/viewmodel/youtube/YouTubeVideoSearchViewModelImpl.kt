/*
 * Switches a video search screen between a trending list and a search list based on the current
 * search term. Text passed to onSearchTermChanged goes into a state flow, and sections maps each
 * term to a one-item list: blank or whitespace-only terms show trending, any other term shows
 * search. The info button launches a coroutine that reads the info navigator's choice and then
 * opens terms of service or the privacy policy.
 */
package live.bunch.viewmodel.youtube

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class YouTubeVideoSearchViewModelImpl(override val scope: Scope) : YouTubeVideoSearchViewModel, KoinScopeComponent {

    override val searchTerm = MutableStateFlow("")

    private val youtubeInfoNavigator: YouTubeInfoViewModel.Navigator by inject()
    private val youTubeTermsOfServiceNavigator: YouTubeTermsOfServiceViewModel.Navigator by inject()
    private val youTubePrivacyPolicyNavigator: YouTubePrivacyPolicyViewModel.Navigator by inject()
    private val coroutineScope: CoroutineScope by inject()

    /**
     * Built on first use and then reused, so switching back to trending returns the same instance.
     */
    internal val trendingSection by lazy {
        TrendingVideosSectionViewModelImpl(scope)
    }

    internal val searchSection by lazy {
        // Receives the same searchTerm flow, so it sees each term this class stores.
        SearchVideosSectionViewModelImpl(scope, searchTerm)
    }

    override val sections: Flow<List<YouTubeVideoSearchViewModel.SectionViewModel>> =
        searchTerm.map { term ->
            if (term.isBlank()) {
                listOf(trendingSection)
            } else {
                listOf(searchSection)
            }
        }

    override fun onSearchTermChanged(searchTerm: String) {
        this.searchTerm.value = searchTerm
    }

    override fun onInfoButtonTapped() {
        coroutineScope.launch {
            // Any other choice leaves the screen unchanged.
            when (youtubeInfoNavigator.navigateToYouTubeInfo().value) {
                YouTubeInfoViewModel.Choice.TERMS_OF_SERVICE -> youTubeTermsOfServiceNavigator.navigateToYouTubeTermsOfService()
                YouTubeInfoViewModel.Choice.PRIVACY_POLICY -> youTubePrivacyPolicyNavigator.navigateToYouTubePrivacyPolicy()
                else -> { /* no op */ }
            }
        }
    }
}
