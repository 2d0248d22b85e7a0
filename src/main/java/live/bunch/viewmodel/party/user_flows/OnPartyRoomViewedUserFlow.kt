/*
 * Decides what follows a view of the party screen on an app-open launch: an optional onboarding
 * tutorial, then the permissions and contacts-matching flows or a jump to the friends tab, and
 * lastly a rewards-claim flow for the space owner. Dependencies are injected lazily from the Koin
 * scope. The only state is a flag that marks the first view on an instance. The steps run in order
 * within one suspend call, each waiting for the first value of the flows it reads.
 */
package live.bunch.viewmodel.party.user_flows

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import live.bunch.core.FeatureFlags
import live.bunch.core.OsContext
import live.bunch.core.isIOS
import live.bunch.managers.launch_context.AppLaunchContext
import live.bunch.managers.launch_context.LaunchContextCoordinator
import live.bunch.managers.navigation.InitialPermissionsFlowStarter
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.feature_discovery.FeatureTokens
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.ActiveExperiments
import live.bunch.repository.onboarding.OnboardingRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.contacts_matching.ContactsMatchingUserFlow
import live.bunch.viewmodel.onboarding.tutorial.OnboardingTutorialViewModel
import live.bunch.viewmodel.onboarding.tutorial.OnboardingWelcomeViewModel
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.rewards.ClaimAvailableRewardsUserFlow
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class OnPartyRoomViewedUserFlow(override val scope: Scope) : KoinScopeComponent {
    private val initialPermissionsFlowStarter: InitialPermissionsFlowStarter by inject()
    private val myPartyNavigator: MyPartyModuleViewModel.Navigator by inject()
    private val onboardingWelcomeNavigator: OnboardingWelcomeViewModel.Navigator by inject()
    private val onboardingTutorialNavigator: OnboardingTutorialViewModel.Navigator by inject()
    private val osContext: OsContext by inject()
    private val featureFlags: FeatureFlags by inject()
    private val featureDiscoveryRepository: FeatureDiscoveryRepository by inject()
    private val abTestingRepository: AbTestingRepository by inject()
    private val onboardingRepository: OnboardingRepository by inject()
    private val spaceRepository: SpaceRepository by inject()
    private val accountRepository: AccountRepository by inject()
    private val launchContextCoordinator: LaunchContextCoordinator by inject()
    private val contactsMatchingUserFlow: ContactsMatchingUserFlow by inject()
    private val claimAvailableRewardsUserFlow: ClaimAvailableRewardsUserFlow by inject()

    /**
     * True until the first call to onPartyScreenViewed. It gates the friends-tab and rewards steps
     * so they can run on the first view only.
     */
    private var isScreenViewedFirstTime = true

    suspend fun onPartyScreenViewed() {
        // The value is copied before the field is cleared, so the rest of this call sees the
        // original value. Because clearing happens before the launch-context check, a first view
        // under another launch context still uses up the first-time flag.
        val isScreenViewedFirstTime = isScreenViewedFirstTime
        this.isScreenViewedFirstTime = false

        // Any launch context other than APP_OPEN ends the call without starting a flow.
        when (launchContextCoordinator.getLaunchContext()) {
            AppLaunchContext.APP_OPEN -> Unit
            else -> return
        }

        onboardingTutorialFlow()

        // Suspends until the flow emits its first value.
        val willShowPermissionsFlow = initialPermissionsFlowStarter.willShowPermissionsFlow.first()
        if (!willShowPermissionsFlow) {
            if (contactsMatchingUserFlow.willShowContactsMatchingFlow()) {
                contactsMatchingUserFlow.startContactsMatchingFlow()
            } else if (willShowFriendsTab(isScreenViewedFirstTime)) {
                myPartyNavigator.navigateToMyParty()
            }
        } else {
            // Waits for the returned permissions-flow job, if there is one, so that contacts
            // matching starts only after it ends. On this branch the friends tab is never chosen.
            initialPermissionsFlowStarter.onReadyForPermissionsFlow()?.join()
            if (contactsMatchingUserFlow.willShowContactsMatchingFlow()) {
                contactsMatchingUserFlow.startContactsMatchingFlow()
            }
        }

        if (!featureFlags.isFreeToPaidMigrationEnabled) return
        if (!isScreenViewedFirstTime) return

        // Suspends until a non-null current space exists. Rewards are started only when the
        // current identity is that space's owner.
        val space = spaceRepository.currentSpace.filterNotNull().first()
        if (space.spaceDetails.ownerId != accountRepository.identity.first()) return
        claimAvailableRewardsUserFlow.startFlow()
    }

    /**
     * On a first view it exposes the user to the experiment before reading the variant, and
     * returns true only for "variant-a". On later views it returns false and makes no exposure.
     */
    private suspend fun willShowFriendsTab(isScreenViewedFirstTime: Boolean): Boolean {
        if (!isScreenViewedFirstTime) return false

        val experiment = ActiveExperiments.OPEN_FRIENDS_ON_COLD_BOOTS
        abTestingRepository.expose(experiment.id)
        val variant = abTestingRepository.variant(experiment.id).first()
        return variant.value == "variant-a"
    }

    /**
     * Runs only on iOS, for users who have seen onboarding but have not yet discovered the
     * tutorial. Exposure happens only when the variant value is non-null. Only "enabled" leads to
     * navigation, and the tutorial screen opens only if navigating to the welcome screen returns a
     * non-null value.
     */
    private suspend fun onboardingTutorialFlow() {
        if (!osContext.isIOS) return
        if (!onboardingRepository.hasSeenOnboardingFlow.first()) return
        if (featureDiscoveryRepository.hasDiscoveredFeature(FeatureTokens.onboardingTutorial).first()) return

        val hasOnboardingTutorialFeatureFlag =
            abTestingRepository.variant(ActiveExperiments.ONBOARDING_TUTORIAL.id).first()
        if (hasOnboardingTutorialFeatureFlag.value == null) return
        abTestingRepository.expose(ActiveExperiments.ONBOARDING_TUTORIAL.id)
        if (hasOnboardingTutorialFeatureFlag.value != "enabled") return

        val didNavigateToOnboardingWelcome = onboardingWelcomeNavigator.navigateToOnboardingWelcome().value
        if (didNavigateToOnboardingWelcome != null) {
            onboardingTutorialNavigator.navigateToOnboardingTutorial()
        }

        // Reached on every "enabled" path, whether or not navigation happened, so the tutorial is
        // not offered again.
        featureDiscoveryRepository.markFeatureDiscovered(FeatureTokens.onboardingTutorial)
    }
}
