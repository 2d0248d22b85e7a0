/*
 * Binds a club member row to its user item view model, with each view subscribing through bind*
 * helpers to view model flows. Several flows are combined, so a label is recomputed whenever any
 * of its inputs emits. The presence label also takes the shared current-time flow, so the relative
 * last-seen text is refreshed as time advances, using the supplied difference formatter. At most
 * one of the four action buttons is visible, chosen by action type. All four share the loading and
 * enabled flows, and taps go back to the view model.
 */
package live.bunch.app.fragments.clubs

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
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
import live.bunch.model.Timestamp
import live.bunch.unicorn.databinding.AdapterItemClubMemberBinding
import live.bunch.viewmodel.clubs.ClubDetailsViewModel

@Suppress("FunctionName")
internal class ClubMemberBinder(
    private val currentTime: SharedFlow<Timestamp>,
    private val fragment: ClubDetailsFragment,
    private val timeDiffFormatter: ShortTimestampDifferenceFormatter,
) : Function2<SectionedListItem.Item<*>, ViewBinding, Unit> {

    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        // Throws ClassCastException if the item does not carry a UserItemViewModel.
        val vm = item.itemViewModel as ClubDetailsViewModel.UserItemViewModel
        val b = binding as AdapterItemClubMemberBinding

        b.root.clipToOutline = true
        // The wave animation is reset to hidden on every bind, so a reused view never keeps it
        // showing.
        b.waveAnimation.isVisible = false
        b.profilePictureImageView.bindProfilePicture(vm.profilePicture)

        b.displayNameTextView.bindText(
            combine(
                vm.isCurrentUser,
                vm.displayName,
                vm.isOwner,
            ) { isMe, displayName, isOwner ->
                fragment.formatDisplayName(displayName, isMe, isOwner)
            },
        )

        b.presenceView.bindVisible(vm.isPresenceVisible)
        b.presenceView.bindState(
            combine(
                vm.isNewFriend,
                vm.presence,
                vm.unreadMessageCount,
            ) { isNewFriend, presence, unread ->
                getPresenceStateFor(presence, isNewFriend, unread)
            },
        )
        // Time and last-seen are paired, as are new-friend and unread below. This brings seven
        // inputs down to the five arguments the typed combine overload accepts.
        val timestamps = combine(currentTime, vm.lastSeen, ::Pair)
        val offlineTags = combine(vm.isNewFriend, vm.unreadMessageCount, ::Pair)
        b.presenceView.bindText(
            combine(
                vm.presence,
                timestamps,
                vm.gameName,
                vm.isRoomLocked,
                offlineTags,
            ) { presence, (currentTime, lastSeen), game, locked, (isNewFriend, unread) ->
                val tag = when {
                    // The new-friend tag has priority: a new friend with 2 unread messages shows
                    // "New friend!", and only a non-new friend with unread above 0 shows "New
                    // message".
                    isNewFriend -> "New friend!"
                    unread > 0 -> "New message"
                    else -> null
                }
                fragment.formatPresenceText(
                    presence = presence,
                    lastSeen = fragment.formatLastSeen(
                        lastSeen = lastSeen,
                        currentTime = currentTime,
                        timeDiffFormatter = timeDiffFormatter,
                    ),
                    gameName = game,
                    isLocked = locked,
                    tag = tag,
                )
            },
        )
        b.presenceView.bindLocked(vm.isRoomLocked)
        b.presenceView.gameIconImageView.bindImageUrl(vm.gameIconUrl)

        b.waveButton.bindVisible(
            vm.actionType.map {
                // A null action type falls back to the wave button, so a row with no action still
                // shows wave.
                it == null || it == ClubDetailsViewModel.UserItemViewModel.ActionType.WAVE
            },
        )
        b.knockButton.bindVisible(
            vm.actionType.map {
                it == ClubDetailsViewModel.UserItemViewModel.ActionType.KNOCK
            },
        )
        b.joinButton.bindVisible(
            vm.actionType.map {
                it == ClubDetailsViewModel.UserItemViewModel.ActionType.JOIN
            },
        )
        b.hereButton.bindVisible(
            vm.actionType.map {
                it == ClubDetailsViewModel.UserItemViewModel.ActionType.HERE
            },
        )
        // Each button is bound to the same loading and enabled flows, so hiding or showing one
        // does not change the others' states.
        listOf(b.waveButton, b.knockButton, b.joinButton, b.hereButton).forEach {
            it.bindLoading(vm.isActionButtonLoading)
            it.bindEnabled(vm.isActionButtonEnabled)
        }

        b.waveButton.setOnClickListener {
            // Only the wave tap checks the enabled state before calling the view model; the knock
            // and join taps call through unconditionally.
            if (b.waveButton.state.isEnabled) {
                vm.onWaveButtonClicked()
            }
        }
        b.knockButton.setOnClickListener {
            vm.onKnockButtonClicked()
        }
        b.joinButton.setOnClickListener {
            vm.onJoinButtonClicked()
        }
        b.threeDotButton.setOnClickListener {
            vm.onThreeDotButtonClicked()
        }

        b.threeDotButton.bindVisible(vm.isThreeDotButtonVisible)

        b.root.setOnClickListener {
            vm.onRowClicked()
        }
    }
}
