/*
 * Binds one invite-friend list row to its view model. Name and picture are set once, while
 * presence state, presence text, lock, game icon, location and the wave button follow the view
 * model's flows through the bind helpers. Several flows are merged with combine, which emits
 * nothing until every source has emitted at least once, so the presence text waits for the first
 * value of currentTime. Taps are forwarded to the item's view model.
 */
package live.bunch.app.fragments.party.modules

import androidx.core.view.isVisible


import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindLocked
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindState
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.format.ShortTimestampDifferenceFormatter
import live.bunch.app.utils.playAnimationThenFadeOutAndHide
import live.bunch.model.Timestamp
import live.bunch.unicorn.databinding.AdapterItemFriendBinding
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel.InviteFriendItemViewModel

internal class FriendItemBinder(
    private val currentTime: SharedFlow<Timestamp>,
    private val fragment: ContextualHomeFragment,
    private val timeDiffFormatter: ShortTimestampDifferenceFormatter
) : Function2<SectionedListItem.Item<InviteFriendItemViewModel>, AdapterItemFriendBinding, Unit> {
    override fun invoke(item: SectionedListItem.Item<InviteFriendItemViewModel>, binding: AdapterItemFriendBinding) =
        with(binding) {
            // Clips the row's content to the root view's outline.
            root.clipToOutline = true
            // Each bind starts with the wave animation hidden, whatever state an earlier tap left
            // it in.
            waveAnimation.isVisible = false
            profilePictureImageView.bindProfilePicture(item.itemViewModel.profilePicture)
            displayNameTextView.bindText(item.itemViewModel.displayName)


            // resolvePresenceViewState recomputes the presence view state whenever new-friend
            // status, presence or unread count changes.
            presenceView.bindState(
                combine(
                    item.itemViewModel.isNewFriend,
                    item.itemViewModel.presence,
                    item.itemViewModel.unreadMessageCount,
                    ::resolvePresenceViewState
                )
            )
            // Pairs the current time with last-seen so the presence-text combine below stays
            // within five source flows.
            val timeAndIsRoomLocked = combine(
                currentTime,
                item.itemViewModel.lastSeen
            ) { currentTime, lastSeen ->
                currentTime to lastSeen
            }
            val newFriendAndUnreadCount = combine(
                item.itemViewModel.isNewFriend,
                item.itemViewModel.unreadMessageCount,
            ) { newFriend, unreadCount ->
                newFriend to unreadCount
            }
            // Uses the five-flow typed combine overload, with two of its inputs arriving as Pair
            // values, and a fresh PresenceTextMapper built on each bind turns all the inputs into
            // text.
            presenceView.bindText(
                combine(
                    item.itemViewModel.presence,
                    timeAndIsRoomLocked,
                    item.itemViewModel.gameName,
                    item.itemViewModel.isRoomLocked,
                    newFriendAndUnreadCount,
                    PresenceTextMapper(fragment, timeDiffFormatter)::invoke
                )
            )
            presenceView.bindLocked(item.itemViewModel.isRoomLocked)
            presenceView.gameIconImageView.bindImageUrl(item.itemViewModel.gameIconUrl)
            presenceView.locationTextView.bindText(SpaceLocationTextFlow(item.itemViewModel.location, fragment))
            presenceView.locationTextView.bindVisible(HasSpaceLocationFlow(item.itemViewModel.location))
            waveButton.bindLoading(item.itemViewModel.isActionButtonLoading)
            waveButton.bindEnabled(item.itemViewModel.isActionButtonEnabled)
            // setOnClickListener replaces any earlier listener, so rebinding a row never stacks
            // handlers; the view model is notified before the animation plays.
            waveButton.setOnClickListener {
                item.itemViewModel.onWaveTapped()
                waveAnimation.playAnimationThenFadeOutAndHide()
            }
            profilePictureImageView.setOnClickListener {
                item.itemViewModel.onProfileTapped()
            }
            root.setOnClickListener {
                item.itemViewModel.onItemTapped()
            }

        }
}
