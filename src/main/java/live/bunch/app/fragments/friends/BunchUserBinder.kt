/*
 * Binds one users-on-Bunch row of the add-friends modal. invoke casts the item's view model and
 * the binding to this row's concrete types, then hooks each view to a flow or a click listener
 * taken from that view model. The second text line combines two flows. The add button's text is
 * mapped from the friend state. Strings come from the fragment passed in at construction.
 */
package live.bunch.app.fragments.friends

import androidx.viewbinding.ViewBinding
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindText
import live.bunch.model.FriendState
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemUserOnBunchBinding
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

internal class BunchUserBinder(
    private val fragment: AddFriendsModalFragment
) : Lambda<Unit>(2), Function2<SectionedListItem.Item<*>, ViewBinding, Unit> {

  /**
   * Both casts throw ClassCastException unless the item passes BunchUserItemFilter's check and the
   * binding came from BunchUserInflater, so the three must stay paired.
   */
  override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
    val itemViewModel = item.itemViewModel
    val binding = binding as AdapterItemUserOnBunchBinding
    val item =
      itemViewModel as AddFriendsModalViewModel.UsersOnBunchSectionViewModel.BunchUserItemViewModel

    with(binding) {
      // Clips the row's children to the outline of the root view.
      root.clipToOutline = true

      displayNameTextView.bindText(item.displayName)

      // combine emits only after both flows have produced a value, then again whenever either one
      // changes.
      mutualFriendsOrUsernameTextView.bindText(
          combine(
              item.mutualFriends, item.username
          ) { mutualFriends, username ->
            if (mutualFriends == 0) {
              fragment.getString(R.string.common_at_x, username)
            } else {
              // The count is passed twice: once to choose the plural form, once as the number in
              // the text, e.g. 3 gives the form for three.
              fragment.resources.getQuantityString(
                  R.plurals.mutual_friends, mutualFriends, mutualFriends
              )
            }
          }
      )

      profilePictureImageView.bindProfilePicture(item.profilePicture)

      root.setOnClickListener(BunchUserNameClickListener(item))

      profilePictureImageView.setOnClickListener(BunchUserAvatarClickListener(item))

      // Loading and enabled states come from the add-friend sub-view-model, the same one the click
      // listener's item holds.
      addButton.bindLoading(item.addFriendViewModel.isAddButtonLoading)
      addButton.bindEnabled(item.addFriendViewModel.isAddButtonEnabled)

      addButton.setOnClickListener(AddFriendButtonClickListener(item))

      addButton.bindText(
          item.addFriendViewModel.friendState.map { friendState ->
            when (friendState) {
              FriendState.NOT_FRIENDS -> R.string.add_friends__friend_button_not_friends
              // Every state except PENDING_WAITING_ON_THEM, including any state with no branch of
              // its own, shows the not-friends label.
              FriendState.PENDING_WAITING_ON_THEM -> R.string.add_friends__friend_button_requested
              else -> R.string.add_friends__friend_button_not_friends
            }.let(fragment::getString)
          }
      )
    }
  }
}
