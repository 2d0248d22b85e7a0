/*
 * Sends the user to the community guidelines acknowledgement screen when they are in the party
 * room of a public, non-experience space, have not acknowledged the public-space guidelines and
 * the guidelines test flag is on. All collaborators come from the Koin scope, and nothing happens
 * until start() launches the pipeline in the injected coroutine scope.
 */
package live.bunch.viewmodel.party.user_flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import live.bunch.model.space.SpaceType
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.feature_discovery.FeatureTokens
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.isPublicSpaceGuidelinesEnabled
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.navigation.NavigationLocationProvider
import live.bunch.viewmodel.safety.AcknowledgeCommunityGuidelinesViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class OnSpaceChangedUserFlow(override val scope: Scope) : KoinScopeComponent {

    private val spaceRepository: SpaceRepository by inject()
    private val featureDiscoveryRepository: FeatureDiscoveryRepository by inject()
    private val navigationLocationProvider: NavigationLocationProvider by inject()
    private val aTestingRepository: AbTestingRepository by inject()
    private val coroutineScope: CoroutineScope by inject()

    private val acknowledgeCommunityGuidelinesNavigator: AcknowledgeCommunityGuidelinesViewModel.Navigator by inject()

    /**
     * Each call launches a new collector, and that collector lives as long as the injected
     * coroutine scope.
     */
    fun start() {
        coroutineScope.launch {
            // Emits only after all four flows have emitted once, then again whenever any of them
            // changes.
            combine(
                spaceRepository.currentSpace,
                navigationLocationProvider.isUserInLocation(NavigationLocationProvider.Location.PartyRoom),
                featureDiscoveryRepository.hasDiscoveredFeature(FeatureTokens.hasAcknowledgedPublicSpaceGuidelines),
                aTestingRepository.isPublicSpaceGuidelinesEnabled(),
            ) { space, isUserInPartyRoom, hasAcknowledgedGuidelines, isPublicSpaceGuidelinesEnabled ->
                if (isUserInPartyRoom && !hasAcknowledgedGuidelines && isPublicSpaceGuidelinesEnabled) {
                    // Leaving and re-entering the party room in the same space gives null and then
                    // the space again, but the nulls are dropped, so the id below is unchanged and
                    // no second navigation happens.
                    space
                } else {
                    null
                }
            }
                .filterNotNull()
                .distinctUntilChangedBy { it.spaceDetails.id }
                .filter {
                    // This runs after the id check, so a private space still counts as the last
                    // space seen.
                    it.spaceDetails.spaceType == SpaceType.PUBLIC && !it.isExperienceSpace
                }
                .collect {
                    // Runs once for each distinct qualifying space.
                    acknowledgeCommunityGuidelinesNavigator.navigateToAcknowledgeCommunityGuidelines()
                }
        }
    }
}
