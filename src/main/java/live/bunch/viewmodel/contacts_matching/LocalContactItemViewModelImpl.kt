/*
 * Models one local contact row in a multi-friend section. Picture, name and known user count are
 * exposed as single-value flows. Selection is kept in a state flow that starts from the given
 * flag, flips on each tap and is reported through onSelectionUpdated.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.Contact
import live.bunch.model.HighPotentialContact
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

class LocalContactItemViewModelImpl(
    override val scope: Scope,
    private val contact: Contact,
    private val highPotentialContact: HighPotentialContact? = null,
    private val selected: Boolean,
    private val onSelectionUpdated: (Boolean) -> Unit
) : MatchedFriendsViewModel.MultipleFriendsSectionViewModel.LocalContactItemViewModel, KoinScopeComponent {
    /**
     * Keyed by the contact's raw id, so diffing matches rows by contact.
     */
    override val diffableKey = DiffableKey(contact.id.rawValue)
    override val profilePicture get() = flowOf(contact.profilePicture)
    override val displayName get() = flowOf(contact.displayName)
    override val isSelected = MutableStateFlow(selected)
    /**
     * Emits null when no high-potential contact was passed.
     */
    override val bunchFriendCount get() = flowOf(highPotentialContact?.knownBunchUserCount)
    override fun onActionTapped() {
        val newValue = !isSelected.value
        // The state changes before the callback runs, so the callback sees the new value.
        isSelected.value = newValue
        onSelectionUpdated(newValue)
    }
}
