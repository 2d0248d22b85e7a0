/*
 * Backs the notification item shown once clubs access is approved, taking its dependencies lazily
 * from the given Koin scope. Tapping the item marks the approval as discovered and then starts
 * club creation. Dismissing it only marks the approval.
 */
package live.bunch.viewmodel.party.modules.notifications.items

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.bunch.viewmodel.clubs.ClubsAccessUserFlow
import live.bunch.viewmodel.clubs.CreateClubUserFlow
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.NotificationsModuleViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class ClubsAccessApprovedViewModelImpl(
    override val scope: Scope
) : NotificationsModuleViewModel.WhatsNewSectionViewModel.ClubsAccessApprovedViewModel, KoinScopeComponent {

    private val createClubUserFlow: CreateClubUserFlow by inject()
    private val clubsAccessUserFlow: ClubsAccessUserFlow by inject()
    private val coroutineScope: CoroutineScope by inject()

    /**
     * The key is constant, so the list diff treats every instance as the same entry.
     */
    override val diffableKey: DiffableKey = DiffableKey("ClubsAccessApproved")

    override fun onItemTapped() {
        coroutineScope.launch {
            // This runs before createClub in the same coroutine, so the approval is already marked
            // if club creation fails.
            clubsAccessUserFlow.markApprovalDiscovered()
            createClubUserFlow.createClub()
        }
    }

    override fun onDismissTapped() {
        coroutineScope.launch {
            clubsAccessUserFlow.markApprovalDiscovered()
        }
    }
}
