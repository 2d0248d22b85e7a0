/*
 * Chooses the app's first screen and keeps listeners running that move navigation when account
 * restrictions, maintenance, logout or the client version change. startApp launches every
 * coroutine in the injected scope: a one-time termination check, a restriction collector,
 * maintenance and logout listeners, the landing-page job, and the force-upgrade listener.
 * navigateToLandingPage picks onboarding, the avatar shuffler or the party room from the stored
 * identity and the current avatar. The landing job sets initialNavigationComplete only when it
 * finishes, and the force-upgrade listener can cancel that job first.
 */
package live.bunch.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import live.bunch.model.ClientVersionStatus
import live.bunch.network.ApiResult
import live.bunch.model.safety.AccountRestrictionDetails
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.avatar.AvatarRepository
import live.bunch.repository.maintenance.MaintenanceRepository
import live.bunch.repository.safety.SafetyRepository
import live.bunch.repository.session.SessionRepository
import live.bunch.repository.session.waitUntilConnected
import live.bunch.storage.settings.SettingsStorage
import live.bunch.viewmodel.avatar_shuffler.AvatarShufflerViewModel
import live.bunch.viewmodel.onboarding.OnboardingType
import live.bunch.viewmodel.onboarding.start.OnboardingStartShufflerViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingStartViewModel
import live.bunch.viewmodel.party.PartyRoomViewModel
import live.bunch.viewmodel.safety.AccountBanViewModel
import live.bunch.viewmodel.safety.AccountTerminationViewModel
import live.bunch.viewmodel.safety.TosWarningViewModel
import live.bunch.viewmodel.unavailability.ForceUpgradeViewModel
import live.bunch.viewmodel.unavailability.MaintenanceViewModel

/**
 * Exposes the landing decision's completion to other code through InitialNavigationStatusProvider.
 */
class AppNavigationStarter(
    private val accountRepository: AccountRepository,
    private val settingsStorage: SettingsStorage,
    private val avatarRepository: AvatarRepository,
    private val maintenanceRepository: MaintenanceRepository,
    private val safetyRepository: SafetyRepository,
    private val sessionRepository: SessionRepository,
    private val onboardingStartNavigator: OnboardingStartViewModel.Navigator,
    private val onboardingStartShufflerNavigator: OnboardingStartShufflerViewModel.Navigator,
    private val avatarShufflerNavigator: AvatarShufflerViewModel.Navigator,
    private val partyRoomNavigator: PartyRoomViewModel.Navigator,
    private val maintenanceNavigator: MaintenanceViewModel.Navigator,
    private val accountTerminationNavigator: AccountTerminationViewModel.Navigator,
    private val forceUpgradeNavigator: ForceUpgradeViewModel.Navigator,
    private val accountBanNavigator: AccountBanViewModel.Navigator,
    private val tosWarningNavigator: TosWarningViewModel.Navigator,
    private val scope: CoroutineScope,
    private val featureFlags: FeatureFlags
) : InitialNavigationStatusProvider {

    /**
     * Kept so the force-upgrade listener can cancel the landing decision. It is null until
     * startApp runs, and a second startApp call replaces it.
     */
    private var initialNavigationJob: Job? = null
    /**
     * Starts false and is set true only as the last step of the landing job, so it stays false if
     * that job is cancelled before reaching that step.
     */
    private val initialNavigationComplete = MutableStateFlow(false)
    /**
     * Returns the mutable flow itself rather than a read-only view, so callers are able to change
     * the value too.
     */
    override fun isInitialNavigationComplete(): MutableStateFlow<Boolean> = initialNavigationComplete


    /**
     * Each call launches a fresh set of collectors in scope, so calling it twice duplicates every
     * listener and every navigation.
     */
    fun startApp(wasRestored: Boolean) {
        // Account termination and moderation listeners.
        scope.launch {
            // Reads only the first stored value, once, as a cold-start check; later changes arrive
            // through the restriction collector below.
            if (settingsStorage.isAccountTerminated().first()) {
                accountTerminationNavigator.navigateToAccountTermination()
            }
        }
        scope.launch {
            // Null states are skipped, and every non-null terminated, temp-ban or TOS-violation
            // emission navigates again; any other restriction variant is ignored.
            safetyRepository.getAccountRestrictionState()
                .filterNotNull()
                .collect { safetyState ->
                    when (safetyState) {
                        AccountRestrictionDetails.AccountStatusTerminated ->
                            accountTerminationNavigator.navigateToAccountTermination()
                        is AccountRestrictionDetails.AccountTempBanDetails ->
                            accountBanNavigator.navigateToAccountBan(safetyState)
                        AccountRestrictionDetails.TosViolation ->
                            tosWarningNavigator.navigateToTosWarning()
                        else -> Unit
                    }
                }
        }
        
        setupMaintenanceListener()
        setupLogoutListener()

        // The job is assigned before setupForceUpgradeListener launches, so the force-upgrade
        // collector can reach it through initialNavigationJob.
        initialNavigationJob = scope.launch {
            // Only navigate to the landing page on cold start (!wasRestored);
            // a restored start keeps its existing navigation state.
            if (!wasRestored) {
                navigateToLandingPage()
            }
            // Signal that the initial navigation decision has been made
            initialNavigationComplete.value = true
        }
        setupForceUpgradeListener()
    }

    private suspend fun navigateToLandingPage() {
        // If the identity flow completes without emitting, firstOrNull gives null and the user is
        // treated as having no identity.
        val identity = accountRepository.identity.firstOrNull()
        if (identity == null) {
            // No current identity: a legacy identity means migration, otherwise full onboarding.
            if (accountRepository.legacyIdentity.first() == null) {
                navigateToFullOnboardingStart()
            } else {
                navigateToMigrationOnboardingStart()
            }
            return
        }

        // Suspends until the session is connected before loading the avatar; cancelling the
        // landing job also ends this wait.
        sessionRepository.waitUntilConnected()
        val currentAvatar = avatarRepository.getCurrentAvatar()
        // Only Success and Failure are handled, so any other ApiResult outcome leaves navigation
        // unchanged.
        if (currentAvatar is ApiResult.Success) {
            val currentAvatar = currentAvatar.result
            // A successful call with a null avatar means the account has no avatar yet, which
            // sends the user to the shuffler.
            if (currentAvatar != null) {
                partyRoomNavigator.navigateToPartyRoom()
            } else {
                avatarShufflerNavigator.navigateToAvatarShuffler(null)
            }
        } else if (currentAvatar is ApiResult.Failure) {
            // Fail-open: if the avatar can't be loaded, go to the party room.
            partyRoomNavigator.navigateToPartyRoom()
        }
    }

    private fun setupLogoutListener() {
        scope.launch {
            // Drop the initial emission so we only react to actual changes (logout).
            accountRepository.identity.drop(1).filter { it == null }.collect {
                navigateToFullOnboardingStart()
            }
        }
    }

    private fun setupMaintenanceListener() {
        scope.launch {
            // Local to this collector. For the sequence false, true, false: the first false does
            // nothing, true opens maintenance, and the final false re-runs the landing decision.
            // Repeated true values navigate to maintenance again.
            var showingMaintenance = false
            maintenanceRepository.isUnderMaintenance.collect { inMaintenance ->
                if (showingMaintenance && !inMaintenance) {
                    // Maintenance just finished - re-run the landing-page decision
                    showingMaintenance = false
                    // Runs inside collect, so further maintenance emissions are not processed
                    // until this landing decision finishes.
                    navigateToLandingPage()
                } else if (inMaintenance) {
                    showingMaintenance = true
                    maintenanceNavigator.navigateToMaintenance()
                }
            }
        }
    }

    private fun setupForceUpgradeListener() {
        scope.launch {
            // Each mandatory-upgrade emission cancels the landing job, which has no effect if it
            // has already finished, and then opens the force-upgrade screen.
            sessionRepository.clientVersionStatus
                .filter { it is ClientVersionStatus.MandatoryUpgradeAvailable }
                .collect { versionStatus ->
                    initialNavigationJob?.cancel() // Stop the landing-page flow
                    
                    forceUpgradeNavigator.navigateToForceUpgrade()
                }
        }
    }

    private fun navigateToFullOnboardingStart() {
        // The flag is read on every call, so logout and cold start each use its current value.
        if (featureFlags.isNewOnboardingEnabled) {
            onboardingStartShufflerNavigator.navigateToOnboardingStartShuffler(null, OnboardingType.FULL)
        } else {
            onboardingStartNavigator.navigateToOnboardingStart(null, OnboardingType.FULL)
        }
    }

    private fun navigateToMigrationOnboardingStart() {
        // Migration always uses the older start screen, whatever the new-onboarding flag says.
        onboardingStartNavigator.navigateToOnboardingStart(null, OnboardingType.MIGRATION)
    }
}
