/*
 * Backs the invite item in the minimized party overlay: tapping it opens the add-friends modal,
 * tagged with the invite source, through a navigator that Koin resolves lazily from the given
 * scope.
 */
package live.bunch.viewmodel.party

import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

private class InviteFriendsItemViewModelImpl(
  override val scope: Scope,
) : PartyRoomViewModel.MinimizedOverlayViewModel.InviteFriendsItemViewModel, KoinScopeComponent {

  private val addFriendsNavigator: AddFriendsModalViewModel.Navigator by inject()

  /**
   * The key comes from the class name, so every instance diffs as the same list item.
   */
  override val diffableKey: DiffableKey = DiffableKey(InviteFriendsItemViewModelImpl::class.qualifiedName!!)

  override fun onInviteTapped() {
    addFriendsNavigator.navigateToAddFriendsModal()
  }
}
