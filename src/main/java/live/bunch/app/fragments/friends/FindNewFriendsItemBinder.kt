/*
 * Binds the find-new-friends row: clips it to its outline, shows the new label according to the
 * view model's flag, and puts the click listener on the root so the whole row responds.
 */
package live.bunch.app.fragments.friends

import androidx.viewbinding.ViewBinding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindVisible
import live.bunch.unicorn.databinding.AdapterItemFindNewFriendsBinding
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.FindFriendsFromContactsSectionViewModel.FindFriendsFromContactsItemViewModel

class FindNewFriendsItemBinder : (SectionedListItem.Item<*>, ViewBinding) -> Unit {

  override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
    // These casts throw if the item or binding belongs to another row type.
    val itemViewModel = item.itemViewModel as FindFriendsFromContactsItemViewModel
    val findFriendsBinding = binding as AdapterItemFindNewFriendsBinding

    findFriendsBinding.root.clipToOutline = true

    findFriendsBinding.newTextView.bindVisible(itemViewModel.isNew)

    findFriendsBinding.root.setOnClickListener(FindFriendsFromContactsClickListener(itemViewModel))
  }
}
