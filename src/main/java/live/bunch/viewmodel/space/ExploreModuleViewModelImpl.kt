/*
 * Backs the explore screen by building a fixed list of section view models and collapsing it with
 * collapseSections. Most sections read the same search-focus and search-term state flows, and a
 * search-results flow filters joinable spaces by that term. The two input callbacks write into
 * those state flows, so every section sees the same values. onScreenViewed launches work on the
 * injected coroutine scope to record the discovery and sometimes expose an A/B experiment. The
 * shared flows use WhileSubscribed with replay 1, so their upstream runs only while collected and
 * a new collector first gets the latest list.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import live.bunch.model.clubs.ClubCarouselDetails
import live.bunch.model.space.SpaceDetails
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.feature_discovery.FeatureTokens
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.ActiveExperiments
import live.bunch.repository.onboarding.OnboardingRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.lists.collapseSections
import live.bunch.viewmodel.space.sections.HomeSpaceSectionViewModelImpl
import live.bunch.viewmodel.space.sections.JoinByCodeSectionViewModelImpl
import live.bunch.viewmodel.space.sections.PublicExperienceSpacesSectionViewModelImpl
import live.bunch.viewmodel.space.sections.PublicSpacesSectionViewModelImpl
import live.bunch.viewmodel.space.sections.RecentSpacesSectionViewModelImpl
import live.bunch.viewmodel.space.sections.SearchResultsSectionViewModelImpl
import live.bunch.viewmodel.space.sections.YourClubsSectionViewModelImpl
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ExploreModuleViewModelImpl(
    override val scope: Scope,
) : ExploreModuleViewModel,
    KoinScopeComponent {
    private val spaceRepository by inject<SpaceRepository>()
    private val coroutineScope by inject<CoroutineScope>()
    private val featureDiscoveryRepository by inject<FeatureDiscoveryRepository>()
    private val abTestingRepository by inject<AbTestingRepository>()
    private val onboardingRepository by inject<OnboardingRepository>()
    private val clubsRepository by inject<ClubsRepository>()

    /**
     * Each access builds new section objects, but they wrap this object's shared flows, so search
     * state survives rebuilding; the list order is what collapseSections receives.
     */
    override val sections: Flow<List<ExploreModuleViewModel.ExploreSectionViewModel>>
        get() =
            listOf(
                HomeSpaceSectionViewModelImpl(scope, isSearchFocused, searchTerm),
                YourClubsSectionViewModelImpl(scope, isSearchFocused, searchTerm, clubCarouselDetailsList),
                PublicExperienceSpacesSectionViewModelImpl(scope, isSearchFocused, searchTerm),
                PublicSpacesSectionViewModelImpl(scope, isSearchFocused, searchTerm),
                RecentSpacesSectionViewModelImpl(scope, isSearchFocused, searchTerm),
                SearchResultsSectionViewModelImpl(scope, searchResults),
                JoinByCodeSectionViewModelImpl(scope, searchTerm),
            ).collapseSections()

    /**
     * Lazy, so the carousel flow is created and shared once, only when the sections first need it.
     */
    private val clubCarouselDetailsList: SharedFlow<List<ClubCarouselDetails>> by lazy {
        clubsRepository
            .clubDetailsForCarousel(true)
            .shareIn(
                scope = coroutineScope,
                started = SharingStarted.WhileSubscribed(),
                replay = 1,
            )
    }
    /**
     * Starts unfocused and changes only through onIsSearchFocusChanged.
     */
    private val isSearchFocused = MutableStateFlow(false)

    override val searchTerm = MutableStateFlow("")
    /**
     * Combine re-emits when either the term or the joinable spaces change, so results follow both
     * typing and repository updates.
     */
    private val searchResults: SharedFlow<List<SpaceDetails>> by lazy {
        combine(
            searchTerm,
            spaceRepository.getJoinableSpaces(),
        ) { searchTerm, joinableSpaces ->
            if (searchTerm.isBlank()) {
                emptyList()
            } else {
                joinableSpaces.filter {
                    // Case-insensitive substring match: the term "cl" matches a space named "Club
                    // Night" because "club night" contains "cl".
                    it.name.rawValue.lowercase().contains(searchTerm.lowercase())
                }
            }
        }.shareIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(),
            replay = 1,
        )
    }

    override fun onScreenViewed() {
        coroutineScope.launch {
            featureDiscoveryRepository.markFeatureDiscovered(FeatureTokens.exploreModal)

            // Read after marking, so the count already includes this visit; a value of at most 1
            // means this is the first recorded discovery.
            val featureDiscoveredCount =
                featureDiscoveryRepository.discoveredCount(FeatureTokens.exploreModal).first()
            val abTestVariantId =
                abTestingRepository.variant(ActiveExperiments.ONBOARDING_TOOLTIPS.id).first()
            val hasSeenOnboardingFlow = onboardingRepository.hasSeenOnboardingFlow.first()
            // Exposure needs all three: onboarding already seen, a first discovery, and a non-null
            // variant for the experiment.
            if (hasSeenOnboardingFlow &&
                featureDiscoveredCount <= 1 &&
                abTestVariantId.value != null
            ) {
                // first visit after Onboarding flow, expose the user to the experiment
                abTestingRepository.expose(ActiveExperiments.ONBOARDING_TOOLTIPS.id)
            }
        }
    }

    override fun onIsSearchFocusChanged(value: Boolean) {
        // A MutableStateFlow always accepts tryEmit, and emitting a value equal to the current one
        // does not notify collectors.
        isSearchFocused.tryEmit(value)
    }

    override fun onSearchTermChanged(searchTerm: String) {
        this.searchTerm.tryEmit(searchTerm)
    }
}
