/*
 * Backs one local-contact row in the onboarding add-friends list. Name and known-user count are
 * fixed when the item is built and exposed as one-value flows. Selection state comes in from
 * outside as a flow. A tap reads the current selection once and reports its opposite through the
 * callback, so the owner keeps the real state.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import live.bunch.model.Contact
import live.bunch.model.HighPotentialContact
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.onboarding.add_friend.OnboardingAddFriendsViewModel.AddFriendsSectionViewModel.LocalContactItemViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class OnboardingAddContactItemViewModelImpl(
    override val scope: Scope,
    contact: Contact,
    highPotentialContact: HighPotentialContact? = null,
    isSelected: Flow<Boolean>,
    private val onSelectionUpdated: (Boolean) -> Unit,
): LocalContactItemViewModel, KoinScopeComponent {

    private val selected: Flow<Boolean> = isSelected

    /**
     * Resolved lazily from the constructor's Koin scope, so that scope must provide a
     * CoroutineScope before the first tap.
     */
    private val coroutineScope: CoroutineScope by inject()

    override val diffableKey: DiffableKey = DiffableKey(contact.id.rawValue)
    override val displayName: Flow<String> = flowOf(contact.displayName)
    /**
     * Emits null when no HighPotentialContact was passed.
     */
    override val bunchFriendCount: Flow<Int?> = flowOf(highPotentialContact?.knownBunchUserCount)
    override fun isSelected(): Flow<Boolean> = selected

    override fun onActionTapped() {
        coroutineScope.launch {
            // first() suspends until the injected flow emits; if it emits false, the callback
            // receives true.
            val selected = isSelected().first()
            // The item never changes its own state; the new value must come back through the
            // isSelected flow for the row to update.
            onSelectionUpdated(!selected)
        }
    }
}
