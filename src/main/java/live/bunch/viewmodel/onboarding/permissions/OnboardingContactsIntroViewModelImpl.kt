/*
 * Runs the contacts-permission step of onboarding. When the screen is viewed it shows an
 * explanatory system dialog and then requests the OS permission. On repeated denial it sends the
 * user to a prompt to enable the permission in system settings, and rechecks each time the app
 * becomes active again. Every path ends by emitting true or false into proceedWithContactsEnabled,
 * and the init block collects that value once to pick the next screen. currentPermissionState
 * carries the previous state between permission emissions, and permissionsDeniedFlow is exposed to
 * the view through isContactsDenied.
 */
package live.bunch.viewmodel.onboarding.permissions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

import live.bunch.core.AppActiveStateProvider
import live.bunch.core.OsContext
import live.bunch.core.isAndroid
import live.bunch.core.isIOS
import live.bunch.managers.permissions.PermissionsManager
import live.bunch.model.PermissionState
import live.bunch.model.onboarding.OnboardingReferralType
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.onboarding.OnboardingRepository
import live.bunch.viewmodel.dialogs.errors.ContactsPermissionRequiredViewModel
import live.bunch.viewmodel.notifications.StandardSystemDialogViewModel
import live.bunch.viewmodel.notifications.SystemDialogType
import live.bunch.viewmodel.onboarding.add_friend.OnboardingFindFriendsLoadingViewModel
import live.bunch.viewmodel.onboarding.add_friend.OnboardingShareInviteViewModel

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class OnboardingContactsIntroViewModelImpl(
    override val scope: Scope,
) : OnboardingContactsIntroViewModel, KoinScopeComponent {

    /**
     * Each dependency is resolved lazily from the given Koin scope on first access. The init block
     * reads coroutineScope during construction, so the scope must already provide it then.
     */
    private val onboardingRepository: OnboardingRepository by inject()
    private val accountRepository: AccountRepository by inject()
    private val osContext: OsContext by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val systemDialogNavigator: StandardSystemDialogViewModel.Navigator by inject()
    private val permissionsManager: PermissionsManager by inject()
    private val contactsPermissionRequiredNavigator: ContactsPermissionRequiredViewModel.Navigator by inject()
    private val appActiveStateProvider: AppActiveStateProvider by inject()
    private val onboardingShareInviteNavigator: OnboardingShareInviteViewModel.Navigator by inject()
    private val onboardingFindFriendsLoadingNavigator: OnboardingFindFriendsLoadingViewModel.Navigator by inject()

    // Set to true once the user has been sent to the prompt asking them to enable the
    // contacts permission in the system settings.
    private val permissionsDeniedFlow = MutableStateFlow(false)

    // Last contacts permission state seen from the permissions manager
    private var currentPermissionState: PermissionState = PermissionState.UNKNOWN

    // Null until the user has made a choice; true if the contact permissions were granted,
    // false if the user continues without them.
    private val proceedWithContactsEnabled: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    init {
        // take(1) means only the first non-null decision navigates. Any later emission into
        // proceedWithContactsEnabled is ignored.
        coroutineScope.launch {
            proceedWithContactsEnabled
                .filterNotNull()
                .take(1)
                .collect {
                    proceedToNextScreen(it)
                }
        }
    }

    /**
     * Only HOUSE_PARTY maps to true. A null referral type and OTHER both map to false.
     */
    override val isHousePartyVariant: Flow<Boolean>
        get() = onboardingRepository.referralType.map {
            when (it) {
                null -> false
                OnboardingReferralType.HOUSE_PARTY -> true
                OnboardingReferralType.OTHER -> false
            }
        }

    override val isContactsDenied: Flow<Boolean> = permissionsDeniedFlow

    override fun onScreenViewed() {
        openAllowBunchFindFriends()
    }

    private fun openAllowBunchFindFriends() {
        coroutineScope.launch {
            // Show the contacts permission prompt
            val response = systemDialogNavigator.navigateToSystemDialog(
                if (isHousePartyVariant.first()) {
                    SystemDialogType.ContactsPermissionPromptHouseParty
                } else {
                    SystemDialogType.ContactsPermissionPrompt
                }
            )

            // If the user accepts the further information, request the contacts permission
            if (response) {
                requestForContactsPermission()
            } else {
                proceedWithContactsEnabled.emit(false)
            }
        }
    }

    /**
     * Suspends the caller while it collects app-active changes. distinctUntilChanged plus the
     * filter make only the first true, or a false-to-true transition such as returning from
     * settings, trigger a recheck.
     */
    private suspend fun openedSettings() {

        appActiveStateProvider.isAppActive()
            .distinctUntilChanged()
            .filter { it == true } // Only respond to true
            .collect {
                if (osContext.isAndroid) {
                    requestForContactsPermission()
                } else {
                    // on iOS, this will just repeat the OS dialogue with the same app state,
                    // so just keep jumping between the system dialog and the screen prompting them
                    // to open the OS settings
                    userDeniedPromptSystemSettings() // recursively check app state again
                }
            }
    }

    /**
     * Handles every emission of the permission state flow. On Android, an UNKNOWN emission
     * requests the permission, and a failed request marks the state DENIED. A later DENIED then
     * matches the stored state and opens the settings prompt. If DENIED arrives while the stored
     * state is still UNKNOWN, the permission is requested once more first.
     */
    private suspend fun requestForContactsPermission(){
        permissionsManager.contactsPermissionState.collect { newState ->
            when (newState) {
                PermissionState.DENIED -> {
                        // The comparison sees the previous state, because currentPermissionState
                        // is only updated after this branch. On iOS every denial goes straight to
                        // the settings prompt.
                        if (currentPermissionState == newState || osContext.isIOS) {
                            userDeniedPromptSystemSettings()
                        } else {
                            // On Android, this will re-request from the OS for contacts perms
                            reRequestContactPermissionsAndroid()
                        }

                    // Remember the state so that a repeated denial goes to the settings prompt
                    currentPermissionState = newState
                }

                PermissionState.UNKNOWN -> {
                    if (permissionsManager.requestContactsPermission().isFailure) {
                        // We have been denied by the OS already, and therefore must prompt user to open settings themselves now
                        currentPermissionState = PermissionState.DENIED
                    }
                }

                // Emitting true lets the init collector route to the find-friends loading screen.
                PermissionState.GRANTED -> proceedWithContactsEnabled.emit(true)

                else -> {
                    // Don't do anything yet - wait for the actual state.
                }
            }
        }
    }

    private suspend fun userDeniedPromptSystemSettings(){


        // Ask the user to enable the permission in the system settings. If the app becomes
        // active again, openedSettings checks the permission once more.
        permissionsDeniedFlow.emit(true)
        contactsPermissionRequiredNavigator.navigateToContactsPermissionRequired().let { positiveResponse ->
            when (positiveResponse.value) {
                null -> {
                    // The user dismissed the prompt; continue without contacts
                    proceedWithContactsEnabled.emit(false)
                }
                else -> {
                    // The user may have gone into the settings and manually enable the perms.
                    openedSettings()
                }
            }
        }
    }

    /**
     * A successful request does nothing here; the outcome arrives as the next emission of the
     * state flow collected in requestForContactsPermission.
     */
    private suspend fun reRequestContactPermissionsAndroid(){
        if (permissionsManager.requestContactsPermission().isFailure) {
            currentPermissionState = PermissionState.DENIED
            userDeniedPromptSystemSettings()
        }
    }

    private suspend fun proceedToNextScreen(contactsEnabled: Boolean) {
        // Without contacts the user goes to the share-invite screen. With contacts, matching is
        // enabled on the account before the loading screen opens.
        if (!contactsEnabled) {
            onboardingShareInviteNavigator.navigateToOnboardingShareInvite()
        } else { // we have contacts enabled, now load them
            accountRepository.setContactMatchingEnabled(true)
            onboardingFindFriendsLoadingNavigator.navigateToOnboardingFindFriendsLoading()
        }
    }
}
