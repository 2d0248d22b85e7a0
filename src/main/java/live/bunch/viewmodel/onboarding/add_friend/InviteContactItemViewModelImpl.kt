/*
 * Backs one contact row in the onboarding add-friends list. The contact's picture, name and
 * optional known-user count are each exposed as a flow with a single value. A tap runs the invite
 * flow on a named async executor, whose loading state drives the action button. The invite gathers
 * the user's identity, username, SMS deep link and an A/B text variant, then opens the SMS invite
 * screen. A true or missing result is tracked and reported to the owner through
 * onSelectionUpdated.
 */
package live.bunch.viewmodel.onboarding.add_friend

import amplitude.ampli.ContactInvitationSent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.metrics.MetricsTracker
import live.bunch.model.Contact
import live.bunch.model.HighPotentialContact
import live.bunch.model.URL
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.deep_link.DeepLinkShareChannel
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.shareDeepLinkTextVariant
import live.bunch.repository.metrics.shareDeepLinkTextVariantHouseParty
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.friends.ShareSMSViewModel
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class InviteContactItemViewModelImpl(
    override val scope: Scope,
    private val contact: Contact,
    private val highPotentialContact: HighPotentialContact? = null,
    private val onSelectionUpdated: (selected: Boolean) -> Unit
) : OnboardingAddFriendsViewModel.AddFriendsSectionViewModel.InviteContactItemViewModel, KoinScopeComponent {

    private val accountRepository: AccountRepository by inject()
    private val userProfileRepository: UserProfileRepository by inject()
    private val deepLinkRepository: DeepLinkRepository by inject()
    private val shareSMSNavigator: ShareSMSViewModel.Navigator by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val metricsTracker: MetricsTracker by inject()
    private val abTestingRepository: AbTestingRepository by inject()

    /**
     * Failures thrown inside the invite are routed to the default error handler passed here, and
     * this executor's isLoading backs isActionButtonLoading.
     */
    private val inviteExecutor = asyncExecutorProvider.newExecutor(
        "Invite",
        fallbackToDefaultErrorHandler()
    )

    /**
     * Keyed by the raw contact id, so list diffing treats rows for the same contact as the same
     * item.
     */
    override val diffableKey = DiffableKey(contact.id.rawValue)

    override val profilePicture: Flow<URL?>
        get() = flowOf(contact.profilePicture)

    override val displayName: Flow<String>
        get() = flowOf(contact.displayName)

    /**
     * Null whenever no high-potential data was supplied, since that parameter defaults to null.
     */
    override val bunchFriendCount: Flow<Int?>
        get() = flowOf(highPotentialContact?.knownBunchUserCount)

    override val isActionButtonLoading: Flow<Boolean> = inviteExecutor.isLoading

    /**
     * Returns at once; the invite work runs asynchronously on inviteExecutor.
     */
    override fun onActionTapped() {
        inviteExecutor.executeAsync {
            inviteThroughShareSheet()
        }
    }

    private suspend fun inviteThroughShareSheet() {
        // The first emitted identity must be non-null, or !! throws inside the executor.
        val id = accountRepository.identity.first()!!
        // Suspends until a non-null profile is emitted, skipping any null emissions before it.
        val profile = userProfileRepository.profile(id).filterNotNull().first()
        val username = profile.username
        val deepLink = deepLinkRepository.userDeepLink(id, DeepLinkShareChannel.SMS).requireSuccess().result
        val housePartyTextVariant =
            abTestingRepository.shareDeepLinkTextVariantHouseParty().firstOrNull()
        // The house-party variant wins, and the general variant is read only when that one is
        // null.
        val textVariant =
            housePartyTextVariant ?: abTestingRepository.shareDeepLinkTextVariant().firstOrNull()

        val contactSharedResult = shareSMSNavigator.navigateToInviteContact(
            contact,
            deepLink,
            username,
            textVariant
        ).value
        // A false result leaves selection unchanged and tracks nothing.
        when (contactSharedResult) {
            // A missing result is treated as a sent invitation
            true, null -> {
                metricsTracker.track(ContactInvitationSent())
                // Reports to the owner that this contact now counts as selected.
                onSelectionUpdated.invoke(true)
            }
            false -> {

            }
        }
    }
}
