/*
 * Backs one address-book contact in the invite section of the add-friends modal. Picture and name
 * are fixed one-value flows from the contact. Tapping invite runs a chain on its own executor. It
 * resolves the current account id, then waits for that account's username, then fetches an SMS
 * deep link for the account. Only after all three does it hand contact, link and username to the
 * SMS share navigator.
 */
package live.bunch.viewmodel.friends.add_friends.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.Contact
import live.bunch.model.URI
import live.bunch.network.requireSuccess
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.deep_link.DeepLinkShareChannel
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.friends.ShareSMSViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey

class InviteContactItemViewModelImpl(
    private val contact: Contact,
    private val accountRepository: AccountRepository,
    private val userProfileRepository: UserProfileRepository,
    private val deepLinkRepository: DeepLinkRepository,
    asyncExecutorProvider: AsyncExecutorProvider,
    private val shareSMSNavigator: ShareSMSViewModel.Navigator,
    private val hapticFeedbackProducer: HapticFeedbackProducer,
) : AddFriendsModalViewModel.InviteContactsSectionViewModel.InviteContactItemViewModel {

    /**
     * Keyed by the contact's raw id so list diffing tracks the contact itself.
     */
    override val diffableKey: DiffableKey = DiffableKey(contact.id.rawValue)

    private val inviteExecutor =
        asyncExecutorProvider.newExecutor("Invite", fallbackToDefaultErrorHandler())

    override val profilePicture: Flow<URI?> = flowOf(contact.profilePicture)

    override val displayName: Flow<String> = flowOf(contact.displayName)

    override val isInviteLoading: Flow<Boolean> = inviteExecutor.isLoading

    override fun onInviteTapped() {
        // Runs before the async work, so the tap is felt even if the invite chain later fails.
        hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)
        inviteExecutor.executeAsync {
            // Takes the current identity value; the !! throws inside the executor task if it is
            // null.
            val accountId = accountRepository.identity.first()!!
            // filterNotNull makes this suspend until a non-null profile is emitted, rather than
            // failing on an initial null.
            val username = userProfileRepository
                .profile(accountId)
                .filterNotNull()
                .first()
                .username

            // Requests the link for the SMS channel and only reads result after requireSuccess.
            val deepLink = deepLinkRepository
                .userDeepLink(accountId, DeepLinkShareChannel.SMS)
                .requireSuccess()
                .result

            shareSMSNavigator.navigateToInviteContact(
                contact,
                deepLink,
                username,
            )
        }
    }
}
