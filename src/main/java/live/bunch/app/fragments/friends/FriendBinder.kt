/*
 * Binds one friend row of the add-friends modal. invoke casts the item and the binding to the
 * friend types, then hooks the views to the item's flows. The presence state and the presence text
 * come from combined flows. The shared currentTime flow re-drives the last-seen text as time
 * passes. The item's actionType sets which action button is visible. All four action buttons share
 * one loading flow and one enabled flow.
 */
package live.bunch.app.fragments.friends

import android.view.View
import androidx.viewbinding.ViewBinding
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindLocked
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindState
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.format.ShortTimestampDifferenceFormatter
import live.bunch.app.fragments.party.modules.PresenceStateMapper
import live.bunch.model.Presence
import live.bunch.model.Timestamp
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemFriendBinding
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel

internal class FriendBinder(
    private val currentTime: SharedFlow<Timestamp>,
    private val fragment: AddFriendsModalFragment,
    private val formatter: ShortTimestampDifferenceFormatter
) : Lambda<Unit>(2), Function2<SectionedListItem.Item<*>, ViewBinding, Unit> {

  /**
   * The casts throw ClassCastException for items that are not FriendItemViewModel or bindings not
   * made by FriendInflater.
   */
  override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
    val itemViewModel = item.itemViewModel
    val binding = binding as AdapterItemFriendBinding
    val item =
      itemViewModel as AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel

    with(binding) {
      root.clipToOutline = true

      // Hidden on every bind. FriendWaveClickListener receives the whole binding, so it can reach
      // this view.
      waveAnimation.visibility = View.GONE

      profilePictureImageView.bindProfilePicture(item.profilePicture)

      displayNameTextView.bindText(item.displayName)

      presenceView.bindState(
          combine(
              item.isNewFriend, item.presence, item.unreadMessageCount
          ) { isNewFriend, presence, unreadMessageCount ->
            // Offline is the only presence refined by the tags: unread messages take priority
            // over being a new friend.
            PresenceStateMapper()(isNewFriend, presence, unreadMessageCount)
          }
      )
      // Pairs the current time with the friend's last-seen time, so the text is recomputed on
      // every tick of currentTime, not only when lastSeen changes.
      val timestamps = combine(currentTime, item.lastSeen, ::Pair)

      // Packing these two into a Pair keeps the text combine at five flows, the most its typed
      // overloads accept.
      val offlineTags = combine(item.isNewFriend, item.unreadMessageCount, ::Pair)

      // Offline friends show their tags or last-seen time; online ones show their game or availability.
      presenceView.bindText(
          combine(
              item.presence, timestamps, item.gameName, item.isRoomLocked, offlineTags
          ) { presence, (now, friendPresenceUpdatedAt), gameName, isRoomLocked, (isNewFriend, unreadMessages) ->
            val tags = listOfNotNull(
                if (unreadMessages > 0) fragment.getString(R.string.unread) else null,
                if (isNewFriend) fragment.getString(R.string.new_friend) else null
            ).joinToString(" • ")
            // Example: offline with 2 unread messages and a new friend shows the unread and
            // new_friend strings joined by " • ". If the friend is offline with no tags, the
            // last-seen time is shown. If the friend is online and gameName is null or empty, the
            // available string is shown.
            when {
              presence == Presence.OFFLINE && tags.isNotEmpty() -> tags
              presence == Presence.OFFLINE ->
                friendPresenceUpdatedAt?.let { formatter.format(reference = it, current = now) }.orEmpty()
              gameName.isNullOrEmpty() -> fragment.getString(R.string.available)
              else -> gameName
            }
          }
      )

      presenceView.bindLocked(item.isRoomLocked)
      presenceView.gameIconImageView.bindImageUrl(item.gameIconUrl)

      waveButton.bindVisible(
          item.actionType.map { actionType ->
            when (actionType) {
              // Each of the four buttons is visible for exactly one actionType value. Any other
              // value hides all four.
              AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel.ActionType.WAVE -> true
              else -> false
            }
          }
      )

      knockButton.bindVisible(
          item.actionType.map { actionType ->
            when (actionType) {
              AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel.ActionType.KNOCK -> true
              else -> false
            }
          }
      )

      joinButton.bindVisible(
          item.actionType.map { actionType ->
            when (actionType) {
              AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel.ActionType.JOIN -> true
              else -> false
            }
          }
      )

      hereButton.bindVisible(
          item.actionType.map { actionType ->
            when (actionType) {
              AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel.ActionType.IN_SAME_PARTY -> true
              else -> false
            }
          }
      )

      // Loading and enabled state are shared, so all four buttons show the same state even though
      // only one is visible.
      listOf(
          waveButton,
          knockButton,
          joinButton,
          hereButton
      ).forEach { loadingButton ->
        loadingButton.bindLoading(item.isActionButtonLoading)
        loadingButton.bindEnabled(item.isActionButtonEnabled)
      }

      // Of the click handlers, only the wave listener is handed the binding as well as the item.
      waveButton.setOnClickListener(FriendWaveClickListener(item, binding))

      knockButton.setOnClickListener(FriendKnockClickListener(item))

      // Join and profile taps call the item's view model directly, with no listener class.
      joinButton.setOnClickListener {
        item.onJoinTapped()
      }

      profilePictureImageView.setOnClickListener {
        item.onProfileTapped()
      }

      // A tap anywhere else on the row goes to FriendItemTapListener.
      root.setOnClickListener(FriendItemTapListener(item))
    }
  }
}
