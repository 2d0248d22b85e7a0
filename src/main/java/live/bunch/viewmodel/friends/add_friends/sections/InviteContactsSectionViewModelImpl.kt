/*
 * Builds the "invite contacts" section of the add-friends list from device contacts that have at
 * least one phone number, wrapping each chosen contact in an item view model. The contacts stream
 * is shared and then combined with the search term. A non-blank term gives up to three matching
 * contacts sorted by name. Otherwise the code gives a random but stable pick of at most ten,
 * taking contacts with a profile picture first. Section visibility comes straight from whether
 * that item list is empty.
 */
package live.bunch.viewmodel.friends.add_friends.sections

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.Contact
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.platform.TimestampProvider
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.contacts.ContactsRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.friends.ShareSMSViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.friends.add_friends.items.InviteContactItemViewModelImpl
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey

class InviteContactsSectionViewModelImpl(
    private val searchTerm: Flow<String>,
    private val accountRepository: AccountRepository,
    private val userProfileRepository: UserProfileRepository,
    private val deepLinkRepository: DeepLinkRepository,
    private val contactsRepository: ContactsRepository,
    private val asyncExecutorProvider: AsyncExecutorProvider,
    private val shareSMSNavigator: ShareSMSViewModel.Navigator,
    timestampProvider: TimestampProvider,
    private val scope: CoroutineScope,
    private val hapticFeedbackProducer: HapticFeedbackProducer,
) : AddFriendsModalViewModel.InviteContactsSectionViewModel, CollapsableListSectionViewModel<AddFriendsModalViewModel.AddFriendItemViewModel> {

    /**
     * The seed is fixed at construction, so each recomputation of the default list reshuffles the
     * same contacts into the same order instead of reordering on every emission. The Long time is
     * cut to its low 32 bits.
     */
    private val randomSeed = timestampProvider.currentTime.epochMs.toInt()

    override val diffableKey = DiffableKey("InviteContacts")

    // Only contacts that can receive an SMS invite
    private val displayableContacts by lazy {
        contactsRepository
            .contacts()
            .map { contacts -> contacts?.filter { it.phoneNumbers.isNotEmpty() } }
            .shareIn(scope, SharingStarted.WhileSubscribed(), 1)
    }

    override val isVisible: Flow<Boolean>
        get() = items.map { it.isNotEmpty() }

    /**
     * Each access builds a new combined flow, and each emission creates fresh item view models.
     */
    override val items: Flow<List<AddFriendsModalViewModel.InviteContactsSectionViewModel.InviteContactItemViewModel>>
        get() = combine(
            searchTerm,
            displayableContacts,
        ) { searchTerm, items ->
            if (items == null) {
                // No contacts list yet, or none at all, gives an empty section, so `isVisible`
                // emits false.
                emptyList()
            } else if (searchTerm.isNotBlank()) {
                // The match is case-sensitive and only on the display name.
                items
                    .filter { it.displayName.contains(searchTerm) }
                    .sortedBy { it.displayName }
                    .take(3)
                    .map { createInviteContactViewModel(it) }
            } else {
                val itemsWithAvatar = items.filter { it.profilePicture != null }
                val itemsWithoutAvatar = items.filter { it.profilePicture == null }
                // One generator serves both shuffles, so the order without avatars depends on the
                // shuffle before it.
                val random = Random(randomSeed)
                val inviteContactsWithAvatar = itemsWithAvatar.shuffled(random).take(MAX_VISIBLE_WITH_AVATAR)
                // For example, 4 contacts with avatars and 20 without give 4 + (10 − 4) = 6
                // without, 10 in total. With both limits at 10, ten avatar contacts leave no room
                // for any others.
                val maxVisibleWithoutAvatar = (MAX_VISIBLE - inviteContactsWithAvatar.size).coerceAtLeast(0)
                val inviteContactsWithoutAvatar = itemsWithoutAvatar.shuffled(random).take(maxVisibleWithoutAvatar)

                (inviteContactsWithAvatar + inviteContactsWithoutAvatar)
                    .map { createInviteContactViewModel(it) }
            }
        }

    private fun createInviteContactViewModel(contact: Contact) = InviteContactItemViewModelImpl(
        contact = contact,
        accountRepository = accountRepository,
        userProfileRepository = userProfileRepository,
        deepLinkRepository = deepLinkRepository,
        asyncExecutorProvider = asyncExecutorProvider,
        shareSMSNavigator = shareSMSNavigator,
        hapticFeedbackProducer = hapticFeedbackProducer,
    )

    private companion object {
        const val MAX_VISIBLE = 10
        const val MAX_VISIBLE_WITH_AVATAR = 10
    }
}
