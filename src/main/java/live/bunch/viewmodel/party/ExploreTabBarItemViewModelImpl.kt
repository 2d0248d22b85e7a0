/*
 * Shows a tooltip on the party room's explore tab, taken from an A/B experiment payload, and
 * navigates to the explore module on tap. onReadyForTooltips fills tooltipText. isTooltipVisible
 * pairs that text with the feature-discovery flag. Tapping marks the feature discovered, which
 * hides the tooltip for good.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.feature_discovery.FeatureTokens
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.ActiveExperiments
import live.bunch.repository.onboarding.OnboardingRepository
import live.bunch.viewmodel.space.ExploreModuleViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ExploreTabBarItemViewModelImpl(
    override val scope: Scope,
) : PartyRoomViewModel.ExploreTabBarItemViewModel, KoinScopeComponent {
    private val exploreModuleNavigator: ExploreModuleViewModel.Navigator by inject()
    private val onboardingRepository: OnboardingRepository by inject()
    private val featureDiscoveryRepository: FeatureDiscoveryRepository by inject()
    private val abTestingRepository: AbTestingRepository by inject()
    private val coroutineScope: CoroutineScope by inject()

    override val tooltipText: MutableStateFlow<String?> = MutableStateFlow(null)
    override val badge: Flow<PartyRoomViewModel.TabBarItemViewModel.Badge?> = flowOf(null)

    /**
     * Reads only the first emission of each flow, so later changes to the variant or the
     * onboarding state are ignored. A null variant value or unseen onboarding ends the coroutine
     * with no tooltip.
     */
    fun onReadyForTooltips() {
        coroutineScope.launch {
            val tooltipsVariant = abTestingRepository
                .variant(ActiveExperiments.ONBOARDING_TOOLTIPS.id)
                .first()

            if (tooltipsVariant.value == null) return@launch
            if (onboardingRepository.hasSeenOnboardingFlow.first().not()) return@launch

            // The text is set 3000 ms after both checks pass.
            delay(3000L)

            // If the payload is not a map or lacks a String under this key, tooltipText stays
            // null, yet expose still runs.
            val payload = tooltipsVariant.payload as? Map<*, *>
            tooltipText.value = payload?.get("exploreTabTooltipText") as? String
            abTestingRepository.expose(ActiveExperiments.ONBOARDING_TOOLTIPS.id)
        }
    }

    override fun onItemTapped() {
        dismissTooltip()
        exploreModuleNavigator.navigateToExploreModule()
    }

    /**
     * Each read builds a new combined flow.
     */
    override val isTooltipVisible: Flow<Boolean> get() =
        combine(
            tooltipText,
            featureDiscoveryRepository.hasDiscoveredFeature(
                feature = FeatureTokens.exploreTabItemTooltip,
            ),
        ) { text, discovered ->
            text != null && !discovered
        }

    /**
     * Runs in the injected scope, so onItemTapped navigates without waiting for the write.
     */
    private fun dismissTooltip() {
        coroutineScope.launch {
            featureDiscoveryRepository.markFeatureDiscovered(
                feature = FeatureTokens.exploreTabItemTooltip,
            )
        }
    }
}
