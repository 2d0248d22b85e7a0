/*
 * Fills one contacts row from its item view model: display name, a contacts-name subtitle built
 * with the fragment, profile picture, add button loading state and its click handler.
 */
package live.bunch.app.fragments.friends

import androidx.viewbinding.ViewBinding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindText
import live.bunch.unicorn.databinding.AdapterItemContactsOnBunchBinding
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.ContactsOnBunchSectionViewModel.ContactsOnBunchItemViewModel

class ContactsOnBunchItemBinder(
  private val fragment: AddFriendsModalFragment,
) : (SectionedListItem.Item<*>, ViewBinding) -> Unit {

  override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
    // Both casts throw ClassCastException if given another row's item or binding, so this binder
    // must only get items holding a ContactsOnBunchItemViewModel with their matching binding.
    val itemViewModel = item.itemViewModel as ContactsOnBunchItemViewModel
    val contactsOnBunchBinding = binding as AdapterItemContactsOnBunchBinding

    // Cuts child content to the root view's outline.
    contactsOnBunchBinding.root.clipToOutline = true

    contactsOnBunchBinding.displayNameTextView.bindText(itemViewModel.displayName)
    contactsOnBunchBinding.contactsNameTextView.bindText(
      ContactsSubtitleFlow(
        itemViewModel.contactsName,
        fragment,
      ),
    )

    contactsOnBunchBinding.profilePictureImageView.bindProfilePicture(
      itemViewModel.profilePicture,
    )
    contactsOnBunchBinding.addButton.bindLoading(itemViewModel.isAddButtonLoading)
    // A new listener is set on each bind, replacing any listener left from an earlier bind of this
    // view.
    contactsOnBunchBinding.addButton.setOnClickListener(ContactOnBunchAddClickListener(itemViewModel))
  }
}
