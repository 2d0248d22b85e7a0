/*
 * Builds the onboarding add-friends list section from locally matched suggested contacts and keeps
 * the user's picks in one shared state flow, contactSelections. The items flow recomputes whenever
 * the suggestions, the A/B flag or the selection changes. Every item it makes writes back through
 * updateContactSelection. With the flag on, each item watches the selection for its checked state;
 * with it off, picked contacts drop out of the list. selectMinimumNumOfFriends tops the selection
 * up to three in the background.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

import live.bunch.model.Contact
import live.bunch.model.SuggestedContact
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.isOnboarding_1_5_Phase_2_Enabled
import live.bunch.viewmodel.contacts_matching.AddContactsListHelper
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class AddFriendsSectionViewModelImpl(override val scope: Scope) :
    OnboardingAddFriendsViewModel.AddFriendsSectionViewModel,
    CollapsableListSectionViewModel<OnboardingAddFriendsViewModel.OnboardingAddFriendsItemViewModel>,
    KoinScopeComponent {

    private val coroutineScope: CoroutineScope by inject()
    private val addContactsListHelper: AddContactsListHelper by inject()
    private val abTestingRepository: AbTestingRepository by inject()
    override val diffableKey: DiffableKey = DiffableKey("AddFriendsSection")

    override val isVisible: Flow<Boolean> = flowOf(true)

    /**
     * Always replaced with a new list, never mutated in place, so the state flow sees each change.
     */
    override val contactSelections = MutableStateFlow<List<Contact>>(listOf())

    /**
     * A getter, so every read builds a fresh combined flow with new item view models; only
     * SuggestedContact.Local entries are kept.
     */
    override val items: Flow<List<OnboardingAddFriendsViewModel.OnboardingAddFriendsItemViewModel>>
        get() = combine(
            addContactsListHelper.suggestedContactsList,
            isOnboarding_1_5_Phase_2_Enabled(abTestingRepository),
            contactSelections
        ) { suggestedContacts, isOnboardingV2Enabled, selection ->
            suggestedContacts
                .filterIsInstance<SuggestedContact.Local>()
                .mapNotNull { item ->
                    when (isOnboardingV2Enabled) {
                        true -> createItemViewModel(item)
                        false -> {
                            val isSelected = selection.contains(item.contact)
                            // Selected contacts are hidden here, matched by Contact equality;
                            // deselecting one makes it reappear on the next emission.
                            if (isSelected) null
                            else createInviteContactItemViewModel(item)
                        }
                    }
                }
        }

    private fun createItemViewModel(item: SuggestedContact.Local): OnboardingAddFriendsViewModel.OnboardingAddFriendsItemViewModel {

        // Cold flow: each collector subscribes to contactSelections and gets true while any
        // selected contact has this contact's id.
        val isSelectedFlow = object : Flow<Boolean> {
            override suspend fun collect(collector: FlowCollector<Boolean>) {
                contactSelections.collect { selection ->
                    collector.emit(selection.any { it.id == item.contact.id })
                }
            }
        }

        return OnboardingAddContactItemViewModelImpl(
            scope,
            item.contact,
            item.highPotentialContact,
            isSelectedFlow,
            { updateContactSelection(item.contact, it) }
        )
    }

    private fun createInviteContactItemViewModel(item: SuggestedContact.Local): OnboardingAddFriendsViewModel.OnboardingAddFriendsItemViewModel {
        return InviteContactItemViewModelImpl(
            scope,
            item.contact,
            item.highPotentialContact,
            { updateContactSelection(item.contact, it) }
        )
    }


    private fun updateContactSelection(
        contact: Contact,
        selected: Boolean
    ) {

        // Copying into a set collapses equal duplicates and keeps insertion order; deselection
        // removes every entry with the same id, even copies that differ in other fields.
        contactSelections.value = mutableSetOf<Contact>().apply {
            addAll(contactSelections.value)

            if (selected)
                add(contact)
            else
                removeAll { it.id == contact.id }

        }.toList()
    }

    /**
     * Try to make sure there are at least 3 contacts selected if possible
     */
    internal fun selectMinimumNumOfFriends() {
        coroutineScope.launch {

            // For example, one existing selection gives 2; at three or more the count is zero or
            // negative and the loop adds nothing.
            var itemsNeeded = 3 - contactSelections.value.size
            // Only the first emission of the unfiltered list is used, so later suggestions are not
            // considered.
            val contacts = addContactsListHelper.suggestedContactsListUnfiltered.first()

            contacts
                .filterIsInstance<SuggestedContact.Local>()
                .forEach { contact ->
                    if (itemsNeeded > 0 && !contactSelections.value.contains(contact.contact)) {
                        updateContactSelection(contact.contact, true)
                        itemsNeeded--
                    }
                }
        }
    }


    companion object {}
}
