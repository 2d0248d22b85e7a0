/*
 * Builds the ordered list of contact suggestions by combining friend prospects, device contacts
 * that have phone numbers, high-potential contact data and dismissed contact ids, then filters
 * that list by a debounced search term. Matched prospects come first. Local contacts follow,
 * ordered by high-potential status, likely customer service status, known user count and profile
 * picture. Each intermediate flow is shared in the injected coroutine scope with a replay of one,
 * so all subscribers reuse one computation while any of them is collecting. onSearchTermChanged
 * writes the search state that suggestedContactsList reads.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

import live.bunch.model.FriendProspect
import live.bunch.model.HighPotentialContact
import live.bunch.model.SuggestedContact
import live.bunch.platform.PhoneNumberHelper
import live.bunch.repository.contacts.ContactsRepository
import live.bunch.repository.friend.FriendsRepository

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class AddContactsListHelperImpl(override val scope: Scope) : AddContactsListHelper, KoinScopeComponent {

    companion object {
        /**
         * A high-potential contact with a knownBunchUserCount above 50 stays in the list but is
         * moved to the end of the high-potential group; for example, a count of 75 is placed after
         * a count of 40.
         */
        private const val CUSTOMER_SERVICE_MIN_BUNCH_COUNT = 50
        /**
         * Any local contact whose count is above 100 is dropped entirely, so 150 is removed while
         * 75 is only moved down.
         */
        private const val SERVICE_MIN_BUNCH_COUNT = 100
    }

    private val coroutineScope: CoroutineScope by inject()
    private val friendsRepository: FriendsRepository by inject()
    private val contactsRepository: ContactsRepository by inject()
    private val phoneNumberHelper: PhoneNumberHelper by inject()

    /**
     * Starts empty, and a blank term matches every item, so the full list shows until a term is
     * set.
     */
    private val searchTerm = MutableStateFlow("")

    /**
     * Friend prospects matched with contacts.
     */
    private val matchedFriends: Flow<List<FriendProspect>> =
        friendsRepository.friendProspects
            .filterNotNull()
            // Only emit when the list of prospect ids changes.
            .distinctUntilChangedBy { it.joinToString(",") { it.friendProspectId.value }.hashCode() }

    /**
     * May emit null, in which case every local contact is treated as having no high-potential
     * data.
     */
    private val highPotentialContacts: Flow<List<HighPotentialContact>?> =
        friendsRepository.highPotentialContacts

    /**
     * Contacts that have at least one phone number.
     */
    private val contactsWithPhoneNumbers by lazy {
        // Lazy so the shared flow is created on first use, after injection. WhileSubscribed
        // collects the repository only while there are subscribers, and the replay of one hands
        // the latest list to late subscribers. A null contacts list passes through as null.
        contactsRepository
            .contacts()
            .map { contacts -> contacts?.filter { it.phoneNumbers.isNotEmpty() } }
            .shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)
    }

    /**
     * These ids exclude matched prospects by matchedContact.contactId and local contacts by
     * contact id.
     */
    private val dismissedContacts by lazy {
        contactsRepository.getDismissedContactRecommendations()
            .shareIn(
                coroutineScope,
                SharingStarted.WhileSubscribed(),
                1
            )
    }

    private val allItemsUnfiltered: Flow<List<SuggestedContact>> by lazy {
        // combine emits nothing until all four sources have emitted once. After that, a change in
        // any source rebuilds the whole list.
        combine(
            matchedFriends,
            contactsWithPhoneNumbers,
            highPotentialContacts,
            dismissedContacts
        ) { matchedFriends, contactsFromProviderWithPhones, highPotentialContacts, dismissedContactsIds ->

            // list to contain all items to be displayed in the view
            val items = mutableListOf<SuggestedContact>()

            // Add all the matched friends first.
            // Remove the ones that have been dismissed.
            items.addAll(
                matchedFriends
                    .filterNot { dismissedContactsIds.contains(it.matchedContact.contactId) }
                    .map { friendToDisplay -> SuggestedContact.Matched(friendToDisplay) }
            )

            // map contacts to local contacts and associate high potential contacts
            val localContacts = contactsFromProviderWithPhones
                ?.mapNotNull { contact ->
                    when {
                        // dismissed contacts are left out
                        dismissedContactsIds.contains(contact.id) -> null
                        // associate high potential contact with local contact
                        else -> SuggestedContact.Local(
                            contact,
                            highPotentialContacts?.firstOrNull { it.contactId == contact.id }
                        )
                    }
                }
                // remove known service and customer service numbers
                ?.filterNot { localContact ->
                    isServiceContact(localContact)
                }
                // split by presence of a high potential contact
                ?.partition { it.highPotentialContact != null }
                ?.run {
                    // partition
                    // SuggestedContact's with high potential contacts are displayed first.
                    Pair(
                        first.partition { contact ->
                            // everything except likely customer service contacts
                            !(contact.highPotentialContact?.let {
                                // Worked ordering for high-potential counts 10, 60 and 30: the
                                // group below the threshold sorts to 30, 10, and 60 is appended
                                // after it. Contacts without high-potential data come last and are
                                // stable-sorted so that those with a profile picture come first.
                                isLikelyCustomerServiceNumber(it)
                            } ?: false)
                        },
                        second
                    )
                }
                ?.run {
                    // SuggestedContacts with high potential contacts are sorted by known bunch users.
                    // Customer service numbers are displayed last.
                    first
                        .let {
                            // customer service contacts should be last
                            Pair(
                                first = it.first.sortedByDescending { contact -> contact.highPotentialContact?.knownBunchUserCount },
                                second = it.second.sortedByDescending { contact -> contact.highPotentialContact?.knownBunchUserCount }
                            )
                        }
                        .let {
                            // flatten
                            it.first + it.second
                        } + this.second
                }
                ?.run {
                    // SuggestedContacts with high potential contacts are displayed on top.
                    // SuggestedContacts without high potential contacts are displayed on bottom.
                    // SuggestedContacts (without high potential contacts are sorted by presence of profile picture)
                    this
                        .partition { it.highPotentialContact != null }
                        .let { (highPotential, noPotential) -> highPotential + noPotential.sortedByDescending { it.contact.profilePicture != null } }
                }

            // When the contacts source emitted null, only the matched prospects are returned.
            if (localContacts != null) {
                items.addAll(localContacts)
            }

            items
        }
            .shareIn(
                coroutineScope,
                SharingStarted.WhileSubscribed(),
                1
            )
    }

    /**
     * The getter builds a new combined flow on each access. Search changes take effect only after
     * 200 ms with no further change, while list changes pass straight through the combine.
     */
    override val suggestedContactsList: Flow<List<SuggestedContact>>
        get() = combine(
            allItemsUnfiltered,
            searchTerm.debounce(200)
        ) { items, term ->

            // filter items based on search term
            items.filter { item ->
                matchSearchTerm(item, term)
            }
        }

    /**
     * The same shared flow without search filtering, so the full list stays available even while a
     * term is active.
     */
    override val suggestedContactsListUnfiltered: Flow<List<SuggestedContact>> = allItemsUnfiltered

    /**
     * StateFlow ignores a value equal to the current one, so setting the same term again does not
     * re-filter the list.
     */
    override fun onSearchTermChanged(searchTerm: String) {
        this.searchTerm.value = searchTerm
    }

    /**
     * The match is a case-insensitive substring check. Local items are matched on the contact's
     * displayName and Matched items on the matched contact's name. A whitespace-only term counts
     * as blank.
     */
    private fun matchSearchTerm(suggestion: SuggestedContact, searchTerm: String): Boolean {
        if (searchTerm.isBlank()) {
            return true
        }

        return when (suggestion) {
            is SuggestedContact.Local ->
                suggestion.contact.displayName.contains(searchTerm, ignoreCase = true)

            is SuggestedContact.Matched ->
                suggestion.friendProspect.matchedContact.name.contains(
                    searchTerm,
                    ignoreCase = true
                )
        }
    }

    /**
     * If this contact is associated with a large number of users in Bunch, it's likely a customer service number.
     */
    internal fun isLikelyCustomerServiceNumber(highPotentialContact: HighPotentialContact): Boolean =
        highPotentialContact.knownBunchUserCount > CUSTOMER_SERVICE_MIN_BUNCH_COUNT


    /**
     * Elvis binds tighter than the comparison, so the check is (count ?: 0) > 100. A contact
     * without high-potential data is therefore removed only if phoneNumberHelper flags one of its
     * numbers.
     */
    internal fun isServiceContact(local: SuggestedContact.Local) =
        local.contact.phoneNumbers.any { phoneNumberHelper.isServiceNumber(it) } ||
                local.highPotentialContact?.knownBunchUserCount ?: 0 > SERVICE_MIN_BUNCH_COUNT
}
