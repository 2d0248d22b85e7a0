/*
 * Binds the share-profile row by clipping its root to its outline and passing the view model's
 * option items to bindItems, with a ShareOptionsBinder built around the fragment as setupAdapter.
 */
package live.bunch.app.fragments.friends

import androidx.viewbinding.ViewBinding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindItems
import live.bunch.unicorn.databinding.AdapterItemThirdPartyShareOptionsBinding
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel

class ShareProfileItemBinder(
  private val fragment: AddFriendsModalFragment,
) : (SectionedListItem.Item<*>, ViewBinding) -> Unit {

  override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
    // Throws ClassCastException if the item or binding is not of the share-profile kind.
    val itemViewModel = item.itemViewModel as ShareProfileItemViewModel
    val thirdPartyShareOptionsBinding = binding as AdapterItemThirdPartyShareOptionsBinding

    thirdPartyShareOptionsBinding.root.clipToOutline = true
    thirdPartyShareOptionsBinding.root.bindItems(
      items = itemViewModel.items,
      setupAdapter = ShareOptionsBinder(fragment),
    )
  }
}
