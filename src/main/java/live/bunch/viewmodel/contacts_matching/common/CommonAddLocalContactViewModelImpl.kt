/*
 * Backs the card for one suggested address-book contact. The contact's name, picture and
 * known-user count are exposed as single-value flows. The action button's style comes from when
 * this contact was last invited and from an A/B flag. Add and dismiss taps each run on their own
 * executor. The invite executor's loading flow drives the spinner and also disables the button
 * while an invite is running.
 */
package live.bunch.viewmodel.contacts_matching.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf

import kotlin.time.Duration.Companion.days

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.AsyncExecutorProvider.AsyncExecutor
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.coroutines.executor.swallowAllErrors
import live.bunch.model.SuggestedContact
import live.bunch.model.URL
import live.bunch.network.requireSuccess
import live.bunch.platform.TimestampProvider
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.contacts.ContactsRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.deep_link.DeepLinkShareChannel
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.isOnboarding_1_5_Phase_2_Enabled
import live.bunch.repository.metrics.shareDeepLinkTextVariant
import live.bunch.repository.metrics.shareDeepLinkTextVariantHouseParty
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.friends.ShareSMSViewModel

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import live.bunch.viewmodel.contacts_matching.common.CommonAddLocalContactViewModel.ActionStyle

public abstract class CommonAddLocalContactViewModelImpl(
    private val localContact: SuggestedContact.Local,
    override val scope: Scope
) : KoinScopeComponent, CommonAddLocalContactViewModel {

    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val timestampProvider: TimestampProvider by inject()
    private val accountRepository: AccountRepository by inject()
    private val friendsRepository: FriendsRepository by inject()
    private val contactsRepository: ContactsRepository by inject()
    private val userProfileRepository: UserProfileRepository by inject()
    private val deepLinkRepository: DeepLinkRepository by inject()
    private val abTestingRepository: AbTestingRepository by inject()
    private val shareSMSNavigator: ShareSMSViewModel.Navigator by inject()

    /**
     * Invite failures go to the default error handler. The executor is only built on first use.
     */
    private val inviteExecutor: AsyncExecutor by lazy {
        asyncExecutorProvider.newExecutor("Invite", fallbackToDefaultErrorHandler())
    }

    /**
     * Dismiss errors are swallowed, so a failed dismissal shows nothing to the user.
     */
    private val dismissExecutor: AsyncExecutor by lazy {
        asyncExecutorProvider.newExecutor("Dismiss", swallowAllErrors())
    }

    override val contactName: Flow<String>
        get() = flowOf(localContact.contact.displayName)

    override val contactImageUrl: Flow<URL?>
        get() = flowOf(localContact.contact.profilePicture)

    /**
     * Emits nothing when the contact has no high-potential data.
     */
    override val contactsOnBunchCount: Flow<Int>
        get() = flowOf(localContact.highPotentialContact?.knownBunchUserCount).filterNotNull()

    /**
     * Each access builds a new combined flow, which re-emits whenever the stored invite timestamp
     * or the flag changes.
     */
    override val actionStyle: Flow<ActionStyle>
        get() = combine(
            contactsRepository.sentInvitationTimestamp(localContact.contact.id),
            abTestingRepository.isOnboarding_1_5_Phase_2_Enabled()
        ) { sentInvitationTimestamp, onboarding1_5Phase2Enabled  ->
            when {
                // A recent invite beats the flag. For example, an invite sent 3 hours ago gives
                // REQUEST_SENT, while one sent 2 days ago falls through to INVITE or ADD. The
                // comparison is strict, so an invite exactly one day old also falls through.
                sentInvitationTimestamp != null &&
                    timestampProvider.currentTime.minus(sentInvitationTimestamp) < SENT_INVITE_STALE_DURATION -> {
                    ActionStyle.REQUEST_SENT
                }
                // With the flag off, the contact is invited by sharing an SMS link instead of
                // through the backend.
                !onboarding1_5Phase2Enabled -> {
                    ActionStyle.INVITE
                }
                else -> {
                    ActionStyle.ADD
                }
            }
        }

    /**
     * Loading wins over style, so the button stays disabled while an invite is in flight.
     */
    override val isActionButtonEnabled: Flow<Boolean>
        get() = combine(actionStyle, inviteExecutor.isLoading) { style, loading ->
            if (loading) {
                false
            } else {
                when (style) {
                    ActionStyle.ADD,
                    ActionStyle.INVITE -> true
                    // Stays disabled until the sent invite is older than
                    // SENT_INVITE_STALE_DURATION.
                    ActionStyle.REQUEST_SENT -> false
                }
            }
        }

    override val isActionButtonLoading: Flow<Boolean>
        get() = inviteExecutor.isLoading

    override fun onAddTapped() {
        inviteExecutor.executeAsync {
            // The flag is read once at tap time, matching the branch actionStyle uses to pick ADD
            // or INVITE.
            if (abTestingRepository.isOnboarding_1_5_Phase_2_Enabled().first()) {
                inviteThroughBackend()
            } else {
                inviteThroughShareSheet()
            }
        }
    }

    override fun onDismissTapped() {
        dismissExecutor.executeAsync {
            contactsRepository.dismissContactRecommendation(localContact.contact.id)
        }
    }

    private suspend fun inviteThroughShareSheet() {
        // Throws if there is no signed-in identity, which fails the invite through the invite
        // executor's handler.
        val inviterId = accountRepository.identity.first()!!
        // Suspends until a non-null profile is emitted.
        val inviter = userProfileRepository
            .profile(inviterId)
            .filterNotNull()
            .first()

        // The house-party variant takes precedence. If it is absent or null, the general variant
        // is used, and that may also be null.
        val shareDeepLinkTextVariant = abTestingRepository.shareDeepLinkTextVariantHouseParty().firstOrNull()
            ?: abTestingRepository.shareDeepLinkTextVariant().firstOrNull()

        // requireSuccess stops the invite before navigation if the link request fails.
        val url = deepLinkRepository.userDeepLink(
            inviterId,
            DeepLinkShareChannel.SMS,
            shareDeepLinkTextVariant
        ).requireSuccess().result

        shareSMSNavigator.navigateToInviteContact(localContact.contact, url, inviter.username, shareDeepLinkTextVariant)
    }

    private suspend fun inviteThroughBackend() {
        // A failed backend response surfaces through requireSuccess and the invite executor's
        // error handler.
        friendsRepository.inviteContacts(listOf(localContact.contact))
            .requireSuccess()
    }

    companion object {
        /**
         * How long a sent invite keeps the button in REQUEST_SENT.
         */
        val SENT_INVITE_STALE_DURATION = 1.days
    }
}
