/*
 * Backs the Explore entry of the tab bar. It exposes whether the entry is selected, a badge and a
 * tap action. The badge is recomputed from the A/B club-creation flag and the clubs-access
 * discovery count whenever either flow emits. A tap reads the current selection and asks the main
 * navigation to switch to the Explore tab.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.feature_discovery.FeatureTokens
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.isClubCreationAllowed
import live.bunch.repository.onboarding.OnboardingRepository
import live.bunch.viewmodel.main_navigation.MainNavigationViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * With the default flowOf(false), the entry always reads as unselected, so every tap navigates.
 */
open class ExploreItemViewModelImpl(
    override val scope: Scope,
    override val isSelected: Flow<Boolean> = flowOf(false),
) : TabBarViewModel.ExploreItemViewModel, KoinScopeComponent {
    /**
     * Each dependency is resolved lazily from the supplied Koin scope on first access.
     */
    private val onboardingRepository by inject<OnboardingRepository>()
    private val featureDiscoveryRepository by inject<FeatureDiscoveryRepository>()
    private val abTestingRepository by inject<AbTestingRepository>()
    private val mainNavigationNavigator by inject<MainNavigationViewModel.Navigator>()
    private val coroutineScope by inject<CoroutineScope>()

    // A single unactioned badge while club creation is not allowed and clubs access was never discovered.
    override val badge
        get() = combine(
            abTestingRepository.isClubCreationAllowed(),
            featureDiscoveryRepository.discoveredCount(FeatureTokens.clubsAccess),
            transform = { isClubCreationAllowed, discoveredCount ->
                if (!isClubCreationAllowed && discoveredCount == 0) {
                    // For example, creation disallowed with a count of 0 gives a badge; a count of
                    // 1 removes it.
                    TabBarViewModel.ItemViewModel.Badge(
                        1,
                        TabBarViewModel.ItemViewModel.BadgeStyle.UNACTIONED_ITEMS,
                    )
                } else {
                    // Null means no badge is shown.
                    null
                }
            }
        )

    override fun onItemTapped() {
        // Blocks the tapping thread until isSelected emits; tapping an already selected tab is
        // ignored.
        if (runBlocking { isSelected.first() }) return

        mainNavigationNavigator.navigateToMainNavigation(MainNavigationViewModel.Tab.EXPLORE)
    }
}
