/*
 * Decides whether to show the clubs-approval discovery flow by combining a stored initial-approval
 * baseline, the A/B club-creation flag and a feature-discovery token. When the app first becomes
 * active it records that baseline. Marking the token discovered turns the flow off for good.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import live.bunch.repository.AppActiveDependency
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.feature_discovery.FeatureTokens
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.isClubCreationAllowed
import live.bunch.repository.notifications.NotificationMetadataRepository
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ClubsAccessUserFlowImpl(
    override val scope: Scope
) : ClubsAccessUserFlow, KoinScopeComponent, AppActiveDependency {

    private val notificationMetadataRepository: NotificationMetadataRepository by inject()
    private val abTestingRepository: AbTestingRepository by inject()
    private val featureDiscoveryRepository: FeatureDiscoveryRepository by inject()
    private val coroutineScope: CoroutineScope by inject()

    /**
     * Each access builds a new combined flow. It emits true only when the baseline is exactly
     * false, clubs are now allowed and the token is unseen. For example, a null baseline with
     * clubs allowed and the token unseen gives false.
     */
    override val shouldShowApprovalDiscoveryFlow: Flow<Boolean>
        get() = combine(
            notificationMetadataRepository.isClubAccessInitiallyApproved(),
            abTestingRepository.isClubCreationAllowed(),
            featureDiscoveryRepository.hasDiscoveredFeature(FeatureTokens.clubsAccessApproved)
        ) { initiallyApproved, clubsAllowed, hasDiscoveredInitial ->
            initiallyApproved == false && clubsAllowed && !hasDiscoveredInitial
        }

    override suspend fun markApprovalDiscovered() {
        featureDiscoveryRepository.markFeatureDiscovered(FeatureTokens.clubsAccessApproved)
    }

    /**
     * The write runs in a launched coroutine, so the caller does not wait for it.
     */
    override fun onAppFirstBecameActive() {
        coroutineScope.launch {
            val initiallyApproved = notificationMetadataRepository.isClubAccessInitiallyApproved().first()
            val clubsAllowed = abTestingRepository.isClubCreationAllowed().first()

            // The baseline is written only once, from the first observed flag value. A user first
            // seen without access, and later allowed, then qualifies for the discovery flow.
            if (initiallyApproved == null) {
                notificationMetadataRepository.setIsClubAccessInitiallyApproved(clubsAllowed)
            }
        }
    }

}
