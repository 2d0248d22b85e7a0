/*
 * Backs a screen where the user must select three fixed guideline items before confirming. The
 * items flow emits one unchanging list, and the done-button state is derived from each item's
 * selection flow. Tapping done records the acknowledgement in the feature-discovery repository and
 * then publishes a navigation result.
 */
package live.bunch.viewmodel.safety

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.feature_discovery.FeatureTokens
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class AcknowledgeCommunityGuidelinesViewModelImpl(override val scope: Scope) :
    AcknowledgeCommunityGuidelinesViewModel, KoinScopeComponent {

    // region injected
    private val communityGuidelinesNavigator by inject<CommunityGuidelinesViewModel.Navigator>()
    private val featureDiscoveryRepository by inject<FeatureDiscoveryRepository>()
    private val coroutineScope by inject<CoroutineScope>()
    private val resultProducer by inject<NavigationResultProducer<Unit>>()
    // endregion

    // region init
    override val items: Flow<List<AcknowledgeCommunityGuidelinesViewModel.ItemViewModel>> =
        flowOf(
            listOf(
                NudityProhibitedItemViewModelImpl(),
                HateSpeechProhibitedItemViewModelImpl(),
                HowToReportItemViewModelImpl()
            )
        )
    // endregion

    // region override
    // Enabled only once every item has been selected.
    override val isDoneButtonEnabled: Flow<Boolean>
        get() = items
            .flatMapLatest { items ->
                combine(items.map { it.isSelected }) { it }
            }
            .map { isSelected ->
                isSelected.all { it }
            }

    override fun onDoneButtonTapped() {
        // The work runs on the injected scope, so this method returns before it finishes. The
        // result is produced only after markFeatureDiscovered returns, so a listener reacting to
        // it sees the token already recorded. If that call throws, no result is produced.
        coroutineScope.launch {
            featureDiscoveryRepository.markFeatureDiscovered(
                FeatureTokens.hasAcknowledgedPublicSpaceGuidelines
            )
            resultProducer.produce(Unit)
        }
    }

    override fun onReviewAllCommunityGuidelinesTapped() {
        // Selection state is left untouched here, and navigation is handed to the guidelines
        // navigator.
        communityGuidelinesNavigator.navigateToCommunityGuidelines()
    }
    // endregion
}
