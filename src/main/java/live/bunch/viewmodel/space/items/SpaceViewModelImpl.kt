/*
 * Presents one space as an explore-list item, built from the SpaceDetails passed at construction,
 * with dependencies resolved from the given Koin scope. Each display field is a one-shot flow of
 * that snapshot. A tap joins the space, or starts the home space, on a background executor and
 * then emits a navigation result. Tooltip text comes from an A/B experiment payload, and its
 * visibility also depends on discovery count, onboarding state and a local dismissed flag that
 * starts false.
 */
package live.bunch.viewmodel.space.items

import amplitude.ampli.SpacesSpaceEntered
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.URL
import live.bunch.model.space.ExperienceDetails
import live.bunch.model.space.SpaceDetails
import live.bunch.network.requireSuccess
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.feature_discovery.FeatureTokens
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.ActiveExperiments
import live.bunch.repository.onboarding.OnboardingRepository
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.space.ExploreModuleViewModel
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class SpaceViewModelImpl(
    override val scope: Scope,
    private val spaceDetails: SpaceDetails,
    private val isUserHomeSpace: Boolean,
) : ExploreModuleViewModel.SpaceViewModel, KoinScopeComponent {
    /**
     * Koin's inject() resolves each dependency lazily from the scope on first access.
     */
    private val resultProducer: NavigationResultProducer<Unit> by inject()
    private val spaceInstanceJoiner: SpaceInstanceJoiner by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val abTestingRepository: AbTestingRepository by inject()
    private val featureDiscoveryRepository: FeatureDiscoveryRepository by inject()
    private val onboardingRepository: OnboardingRepository by inject()

    /**
     * Keying on the space's raw id lets list diffing match this item to the same space across
     * updates.
     */
    override val diffableKey = DiffableKey(spaceDetails.id.rawValue)

    /**
     * Built during construction, so creating this object already resolves asyncExecutorProvider
     * and spaceInstanceJoiner from the scope.
     */
    private val joinSpaceInstanceExecutor =
        asyncExecutorProvider.newExecutor("joinSpaceInstance", spaceInstanceJoiner.joinErrorHandler(null, null))

    private val tooltipDismissed = MutableStateFlow(false)

    /**
     * The user's home space is shown without a name, so the flow emits null for it.
     */
    override val spaceName: Flow<String?> get() = flowOf(if (isUserHomeSpace) null else spaceDetails.name.rawValue)

    override val spaceDescription: Flow<String?> get() = flowOf(spaceDetails.description)

    override val spaceIconUrl: Flow<URL?> get() = flowOf(spaceDetails.thumbnailUrl)

    override val experienceDetails: Flow<ExperienceDetails?> get() = flowOf(spaceDetails.experienceDetails)

    override val spaceMaxCapacity: Flow<Int> get() = flowOf(spaceDetails.capacity)

    override fun onSpaceTapped() {
        // The join runs off the caller's thread, and failures go to the join error handler
        // supplied above.
        joinSpaceInstanceExecutor.executeAsync {
            if (!isUserHomeSpace) {
                spaceInstanceJoiner.joinBySpaceId(
                    spaceDetails.id,
                    null,
                    SpacesSpaceEntered.EnteredVia.EXPLORE_MODAL,
                ).requireSuccess()
            } else {
                spaceInstanceJoiner.startHomeSpace(
                    reason = SpacesSpaceEntered.EnteredVia.EXPLORE_MODAL,
                ).requireSuccess()
            }

            // This runs only after the join call has returned through requireSuccess.
            resultProducer.produce(Unit)
        }
    }

    // The tooltip text is only shown when the experiment payload targets this space.
    override val tooltipText: Flow<String?> get() =
        abTestingRepository.variant(ActiveExperiments.ONBOARDING_TOOLTIPS.id).map { variant ->
            try {
                // A payload that is not a map makes the cast yield null, so no tooltip is shown.
                val payload = variant.payload as? Map<*, *>
                val targetSpaceId = payload?.get("exploreModalSpaceId") as? String
                if (targetSpaceId == spaceDetails.id.rawValue) {
                    val payloadRaw = variant.payload as? Map<*, *>
                    payloadRaw?.get("exploreModalTooltipText") as? String
                } else null
            } catch (e: Exception) {
                // Any failure while reading the payload hides the tooltip instead of ending the
                // flow with an error.
                null
            }
        }

    /**
     * combine emits only once every source has emitted. For example, a discovered count of 1 still
     * counts as a first visit, but a count of 2 hides the tooltip even when text exists.
     */
    override val isTooltipVisible: Flow<Boolean> get() =
        combine(
            featureDiscoveryRepository.discoveredCount(FeatureTokens.exploreModal).map { it <= 1 },
            tooltipDismissed,
            tooltipText,
            onboardingRepository.hasSeenOnboardingFlow,
        ) { isFirstVisit, dismissed, command, hasSeenOnboarding ->
            isFirstVisit && !dismissed && command != null && hasSeenOnboarding
        }
}
