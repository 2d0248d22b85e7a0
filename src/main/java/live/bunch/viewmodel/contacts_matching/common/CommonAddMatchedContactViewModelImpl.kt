/*
 * Backs a row that lets the user invite or dismiss one contact already matched to a user profile.
 * The name and picture are emitted once from the fixed contact. The action style follows the
 * repository's sent-invitation timestamp, compared with the current time. The invite executor's
 * loading flag shows the spinner and, together with the style, disables the button. Add and
 * dismiss each run on their own executor.
 */
package live.bunch.viewmodel.contacts_matching.common

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.coroutines.executor.swallowAllErrors
import live.bunch.model.SuggestedContact
import live.bunch.network.requireSuccess
import live.bunch.platform.TimestampProvider
import live.bunch.repository.contacts.ContactsRepository
import live.bunch.repository.friend.FriendsRepository

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

abstract class CommonAddMatchedContactViewModelImpl(
    private val matchedContact: SuggestedContact.Matched,
    override val scope: Scope,
) : CommonAddMatchedContactViewModel, KoinScopeComponent {

    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val timestampProvider: TimestampProvider by inject()
    private val friendsRepository: FriendsRepository by inject()
    private val contactsRepository: ContactsRepository by inject()

    /**
     * Created on first use; invitation failures go to the default error handler, and its loading
     * state feeds both button flows.
     */
    private val inviteExecutor by lazy {
        asyncExecutorProvider.newExecutor("Invite", fallbackToDefaultErrorHandler())
    }
    /**
     * Dismissal failures are discarded, so a failed dismissal shows nothing to the user.
     */
    private val dismissExecutor by lazy {
        asyncExecutorProvider.newExecutor("Dismiss", swallowAllErrors())
    }

    /**
     * Emits the name once and completes, because the contact never changes for this instance.
     */
    override val contactName: Flow<String>
        get() = flowOf(matchedContact.friendProspect.matchedContact.name)

    override val contactImageUrl: Flow<String?>
        get() = flowOf(matchedContact.friendProspect.userPublicProfile.profilePictureUrl)

    // An invitation counts as pending only while it is younger than the stale duration;
    // no invitation at all means the contact can be added.
    override val actionStyle: Flow<ActionStyle>
        get() = contactsRepository
            .sentInvitationTimestamp(matchedContact.friendProspect.matchedContact.contactId)
            .map { sentInvitationInstant ->
                sentInvitationInstant?.let {
                    // Elapsed time since sending: an invitation sent three hours ago gives three
                    // hours, which maps to REQUEST_SENT whenever the stale duration is longer.
                    timestampProvider.currentTime
                        .minus(it)
                }
            }
            .map { durationSinceSentInvitation ->
                if (durationSinceSentInvitation != null &&
                    durationSinceSentInvitation < CommonAddLocalContactViewModelImpl.SENT_INVITE_STALE_DURATION
                ) ActionStyle.REQUEST_SENT
                else ActionStyle.ADD
            }

    /**
     * The button stays disabled while an invitation runs or is still pending, so it can't start a
     * second invite.
     */
    override val isActionButtonEnabled: Flow<Boolean>
        get() = combine(actionStyle, inviteExecutor.isLoading) { style, isLoading ->
            when {
                isLoading -> false
                else -> when (style) {
                    ActionStyle.ADD -> true
                    ActionStyle.REQUEST_SENT -> false
                }
            }
        }

    override val isActionButtonLoading: Flow<Boolean>
        get() = inviteExecutor.isLoading

    override fun onAddTapped() {
        inviteExecutor.executeAsync {
            // The response is checked with requireSuccess, and a failure raised here goes to the
            // invite executor's default error handler.
            friendsRepository.inviteFriendProspects(listOf(matchedContact.friendProspect))
                .requireSuccess()
        }
    }

    override fun onDismissTapped() {
        dismissExecutor.executeAsync {
            contactsRepository.dismissContactRecommendation(
                matchedContact.friendProspect.matchedContact.contactId
            )
        }
    }

    companion object {
        private val SENT_INVITE_STALE_DURATION = 1.toDuration(DurationUnit.DAYS)
    }
}
