/*
 * Drives the onboarding step where a new user either shares an invite link or skips adding
 * friends. Koin resolves every dependency lazily from the supplied scope. Actions run in
 * coroutines, and each completed path (a returned share result, a confirmed skip, or leaving the
 * share sheet) ends in proceedToFinalDestination.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.managers.navigation.DestinationResolver
import live.bunch.model.onboarding.OnboardingReferralType
import live.bunch.network.requireSuccess
import live.bunch.repository.clipboard.ClipboardRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.onboarding.OnboardingRepository
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.profile.ShareSheetProfileDeepLinkViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class OnboardingShareInviteViewModelImpl(
    override val scope: Scope,
) : OnboardingShareInviteViewModel,
    KoinScopeComponent {
    private val onboardingRepository: OnboardingRepository by inject()
    private val clipboardRepository: ClipboardRepository by inject()
    private val deepLinkRepository: DeepLinkRepository by inject()
    private val destinationResolver: DestinationResolver by inject()
    private val shareSheetProfileDeepLinkNavigator:
        ShareSheetProfileDeepLinkViewModel.Navigator by inject()
    private val confirmSkipAddFriendsNavigator:
        OnboardingConfirmSkipAddFriendsViewModel.Navigator by inject()
    private val abTestingRepository: AbTestingRepository by inject()
    private val profileHelper: ProfileViewModelHelper by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val coroutineScope: CoroutineScope by inject()

    /**
     * Reading profileHelper here resolves it from the scope while the object is built, so the
     * scope must already provide it; the flows themselves are only read later.
     */
    private val username = profileHelper.currentUser.username
    private val accountId = profileHelper.currentUser.accountId

    /**
     * Errors thrown inside blocks run by this executor go to the default error handler instead of
     * reaching the tap callback.
     */
    private val createDeepLink =
        asyncExecutorProvider
            .newExecutor("CreateDeepLink", fallbackToDefaultErrorHandler())

    /**
     * Only HOUSE_PARTY gives true; an unknown referral type (null) is treated like OTHER.
     */
    override fun isHousePartyVariant(): Flow<Boolean> {
        return onboardingRepository
            .referralType
            .map {
                when (it) {
                    OnboardingReferralType.HOUSE_PARTY -> true
                    OnboardingReferralType.OTHER -> false
                    null -> false
                }
            }
    }

    override fun onInviteTapped() {
        createDeepLink.executeAsync {
            // If the account id flow is empty or emits null, the tap does nothing: no link, no
            // clipboard copy, no share sheet.
            val accountId = accountId.firstOrNull() ?: return@executeAsync
            val deepLink = deepLinkRepository.userDeepLink(accountId).requireSuccess().result
            // The link is copied before the share sheet opens, so it stays on the clipboard even
            // if sharing is cancelled.
            clipboardRepository.copyStringToClipboard(deepLink.path)
            // The share sheet reports nothing back; onShareExited moves on once it closes.
            shareSheetProfileDeepLinkNavigator.navigateToShareSheetProfileDeepLink(
                deepLink,
                username.first() ?: "",
            )
        }
    }

    override fun onSkipTapped() {
        coroutineScope.launch {
            val result =
                confirmSkipAddFriendsNavigator
                    .navigateToOnboardingConfirmSkipAddFriends()
            // Only an explicit true moves on; false or null keeps the user here.
            if (result.value == true) {
                proceedToFinalDestination()
            }
        }
    }

    override fun onShareExited() {
        proceedToFinalDestination()
    }

    /**
     * Launched so callers return at once; the destination is the first value the repository emits.
     */
    private fun proceedToFinalDestination() {
        coroutineScope.launch {
            destinationResolver.proceedToFinalDestination(onboardingRepository.finalDestination.first())
        }
    }
}
