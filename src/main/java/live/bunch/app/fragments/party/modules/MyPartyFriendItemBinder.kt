/*
 * Binds one friend row of the party list. Each view is bound to a flow from the friend's item view
 * model, and the presence text also combines a clock flow shared by every row. All four action
 * buttons take their visibility from the same action-type flow, and all four share one loading
 * flag and one enabled flag. Taps are forwarded to the view model, and a wave tap also plays a
 * local animation.
 */
package live.bunch.app.fragments.party.modules

import android.view.View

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
import live.bunch.viewmodel.party.MyPartyModuleViewModel

/**
 * Matches the (item, binding) -> Unit function type, so it can be passed wherever such a callback
 * is expected.
 */
internal class MyPartyFriendItemBinder(
    private val currentTime: SharedFlow<Timestamp>,
    private val moduleFragment: MyPartyModuleFragment,
    private val timeDiffFormatter: ShortTimestampDifferenceFormatter
) : (SectionedListItem.Item<MyPartyModuleViewModel.FriendItemViewModel>, AdapterItemFriendBinding) -> Unit {

    /**
     * Click listeners set here replace any listeners left by an item previously bound to the same
     * views.
     */
    override fun invoke(
        item: SectionedListItem.Item<MyPartyModuleViewModel.FriendItemViewModel>,
        binding: AdapterItemFriendBinding
    ) {
        // Clip the item to its outline
        binding.root.clipToOutline = true

        // Hides the wave animation
        binding.waveAnimation.visibility = View.GONE

        binding.profilePictureImageView.bindProfilePicture(item.itemViewModel.profilePicture)
        binding.displayNameTextView.bindText(item.itemViewModel.displayName)

        // The presence text shows timestamps relative to the current time
        val currentTimeAndLastSeen = combine(
            currentTime,
            item.itemViewModel.lastSeen
        ) { currentTime, lastSeen ->
            currentTime to lastSeen
        }
        // Pairing these flows keeps the text combine below at five flows, which is the most that
        // combine's typed overloads accept.
        val isNewFriendAndUnreadMessageCount = combine(
            item.itemViewModel.isNewFriend,
            item.itemViewModel.unreadMessageCount
        ) { isNewFriend, unreadMessageCount ->
            isNewFriend to unreadMessageCount
        }

        // The state is recomputed whenever new-friend status, presence or unread count emits.
        // combine produces nothing until each of the three has emitted once.
        binding.presenceView.bindState(
            combine(
                item.itemViewModel.isNewFriend,
                item.itemViewModel.presence,
                item.itemViewModel.unreadMessageCount,
                ::resolvePresenceViewState
            )
        )
        // presenceLabel gets the clock and last-seen as one pair and new-friend status and unread
        // count as another, so the label is redrawn on every currentTime tick.
        binding.presenceView.bindText(
            combine(
                item.itemViewModel.presence,
                currentTimeAndLastSeen,
                item.itemViewModel.gameName,
                item.itemViewModel.isRoomLocked,
                isNewFriendAndUnreadMessageCount,
                { presence, timestamps, gameName, isPrivateParty, unreadInfo ->
                    moduleFragment.presenceLabel(presence, timestamps, gameName, isPrivateParty, unreadInfo, timeDiffFormatter)
                }
            )
        )

        binding.presenceView.bindLocked(item.itemViewModel.isRoomLocked)
        binding.presenceView.gameIconImageView.bindImageUrl(item.itemViewModel.gameIconUrl)
        // The location's text and its visibility come from two separate flows over the same
        // location.
        binding.presenceView.locationTextView.bindText(
            SpaceLocationLabelFlow(item.itemViewModel.location, moduleFragment)
        )
        binding.presenceView.locationTextView.bindVisible(
            SpaceLocationPresenceFlow(item.itemViewModel.location)
        )
        // The buttons show by action type: KNOCK and PENDING_KNOCK show knock, JOIN shows join and
        // IN_SAME_PARTY shows here.
        binding.waveButton.bindVisible(IsWaveActionFlow(item.itemViewModel.actionType))
        binding.knockButton.bindVisible(KnockVisibilityFlow(item.itemViewModel.actionType))
        binding.joinButton.bindVisible(JoinVisibilityFlow(item.itemViewModel.actionType))
        binding.hereButton.bindVisible(HereVisibilityFlow(item.itemViewModel.actionType))

        // Because the flags are shared, every button loads and enables together.
        val buttons = listOf(binding.waveButton, binding.knockButton, binding.joinButton, binding.hereButton)

        buttons.forEach {
            it.bindLoading(item.itemViewModel.isActionButtonLoading)
            it.bindEnabled(item.itemViewModel.isActionButtonEnabled)
        }

        binding.waveButton.setOnClickListener {
            item.itemViewModel.onWaveTapped()

            // The animation view was set to GONE above; this call plays it, then fades it out and
            // hides it again.
            binding.waveAnimation.playAnimationThenFadeOutAndHide()
        }
        binding.knockButton.setOnClickListener {
            item.itemViewModel.onKnockTapped()
        }
        binding.joinButton.setOnClickListener {
            item.itemViewModel.onJoinTapped()
        }
        // The profile picture and the rest of the row trigger different view model actions.
        binding.profilePictureImageView.setOnClickListener {
            item.itemViewModel.onProfileTapped()
        }
        binding.root.setOnClickListener {
            item.itemViewModel.onItemTapped()
        }
    }

}
