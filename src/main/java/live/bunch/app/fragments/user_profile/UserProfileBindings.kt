/*
 * Binds a user-profile bottom sheet to a UserProfileViewModel. Each view is tied to one of the
 * view model's flows. Most flows are first mapped or combined into strings, colors, drawables or
 * presence states. Button clicks are forwarded to the view model's tap handlers. A clock flow
 * shared in the given scope ticks once a minute and feeds the presence text, so an offline user's
 * "last seen" wording keeps moving without new data from the view model.
 */
package live.bunch.app.fragments.user_profile

import androidx.core.content.ContextCompat
import androidx.core.view.children
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.app.bindings.bindDrawableTint
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindImageDrawable
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindLocked
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindSingleChildVisibility
import live.bunch.app.bindings.bindState
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.format.ShortTimestampDifferenceFormatter
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.Presence.IN_A_PARTY
import live.bunch.model.Presence.IN_INTEGRATED_GAME
import live.bunch.model.Presence.OFFLINE
import live.bunch.model.Presence.ONLINE
import live.bunch.model.Presence.STILL_AROUND
import live.bunch.model.Presence.WATCHING_YOUTUBE
import live.bunch.palette.components.LoadingButton
import live.bunch.palette.components.PresenceView.State
import live.bunch.platform.TimestampProvider
import live.bunch.unicorn.databinding.BottomSheetUserProfileBinding
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import live.bunch.viewmodel.user_profile.UserProfileViewModel.ActionType
import org.koin.core.component.get

/**
 * In the shown code, scope is used only to share the clock flow. The view bindings below take
 * flows directly.
 */
fun BottomSheetUserProfileBinding.bindViewModel(viewModel: UserProfileViewModel, scope: CoroutineScope) {
    val context = root.context

    apply {
        // Emits the current time once a minute while subscribed
        val currentTime = flow {
            // The endless loop is stopped by shareIn: WhileSubscribed ends the upstream when the
            // last collector leaves. With replay = 1, a late collector gets the latest time at
            // once instead of waiting up to a minute.
            while (true) {
                // The provider is looked up through core() on every pass of the loop, not once
                // before it.
                val timestampProvider = core().get<TimestampProvider>()

                // Emitting before the delay means the first value arrives as soon as the flow is
                // collected.
                emit(timestampProvider.getCurrentTime())
                // 60_000 ms is 60 seconds, one tick per minute.
                delay(60_000L)
            }
        }.shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)

        // The formatter is built only when an OFFLINE presence with a non-null lastSeen first
        // needs it.
        val timeDiffFormatter by lazy { ShortTimestampDifferenceFormatter(context) }

        // Each ActionType maps to one button in buttonContainer. The visibility binding shows the
        // button for the current action type, and the enabled loop below walks every button in
        // this map.
        val actionButtons = mapOf(
            ActionType.WAVE to waveButton,
            ActionType.KNOCK to knockButton,
            ActionType.PENDING_KNOCK to pendingKnockButton,
            ActionType.JOIN to joinButton,
            ActionType.ADD_FRIEND to addFriendButton,
            ActionType.ACCEPT_FRIEND_REQUEST to acceptFriendRequestButton,
            ActionType.PENDING_FRIEND_REQUEST to pendingFriendRequestButton,
            ActionType.UNBLOCK to unblockButton,
            ActionType.IN_SAME_PARTY to inPartyTogetherButton,
            ActionType.OPEN_PROFILE to openProfileButton,
            ActionType.GUEST_ACCOUNT to guestButton,
            ActionType.START_PARTY to startPartyButton,
            ActionType.HERE_NOW to hereNowButton,
        )

        // Both colors are resolved once, up front. The mute tint then just picks red when muted
        // and grey otherwise.
        val colorRed = ContextCompat.getColor(root.context, R.color.scarlett_red)
        val colorGrey = ContextCompat.getColor(root.context, R.color.thundercloud_grey)

        apply {
            title.bindVisible(viewModel.isInviteTitleVisible)
            // A null display name falls back to the common_someone string before it is formatted
            // into the invite title.
            title.bindText(viewModel.displayName.map {
                context.getString(R.string.x_wants_you_to_join_them, it ?: context.getString(R.string.common_someone))
            })

            // useInvisibility keeps the container's size steady when the visible button changes.
            buttonContainer.bindSingleChildVisibility(actionButtons, viewModel.actionType, useInvisibility = true)

            // All mapped buttons share one enabled flow, so whichever button is shown follows the
            // same enabled state.
            actionButtons.values.forEach {
                it.bindEnabled(viewModel.isActionButtonEnabled)
            }

            // Bind isActionButtonLoading to every loading button in the container.
            buttonContainer.children.forEach { view ->
                if (view is LoadingButton) {
                    // children yields only the container's direct children, so a LoadingButton
                    // nested deeper is not bound.
                    view.bindLoading(viewModel.isActionButtonLoading)
                }
            }

            messageButton.bindVisible(viewModel.isChatButtonVisible)

            // The badge needs both conditions. For example, a count of 0 hides it even though its
            // text is still set to "0".
            messageBadgeTextView.bindVisible(
                combine(viewModel.isChatButtonVisible, viewModel.unreadMessageCount) { isChatVisible, unreadCount ->
                    isChatVisible && unreadCount > 0
                }
            )

            // The count is shown as a plain decimal, so 5 becomes "5".
            messageBadgeTextView.bindText(viewModel.unreadMessageCount.map { "$it" })
            messageButton.setOnClickListener { viewModel.onChatTapped() }

            audioButton.bindVisible(viewModel.isAudioVisible)
            audioButton.bindEnabled(viewModel.isAudioEnabled)
            // Tint and icon both come from isAudioMuted. Muted gives red with the audio-off icon;
            // unmuted gives grey with the audio-on icon.
            audioButton.bindDrawableTint(
                viewModel.isAudioMuted
                    .map { if (it) colorRed else colorGrey }
            )
            audioButton.bindImageDrawable(viewModel.isAudioMuted
                .map { if (it) R.drawable.ic_bunch_audio_off else R.drawable.ic_bunch_audio_on }
            )

            audioButton.setOnClickListener { viewModel.onAudioTapped() }

            settingsButton.bindVisible(viewModel.isSettingsVisible)
            settingsButton.setOnClickListener { viewModel.onSettingsTapped() }

            waveButton.setOnClickListener { viewModel.onWaveTapped() }
            knockButton.setOnClickListener { viewModel.onKnockTapped() }
            joinButton.setOnClickListener { viewModel.onJoinTapped() }
            addFriendButton.setOnClickListener { viewModel.onAddFriendTapped() }
            acceptFriendRequestButton.setOnClickListener { viewModel.onAcceptFriendRequestTapped() }
            unblockButton.setOnClickListener { viewModel.onUnblockTapped() }

            openProfileButton.setOnClickListener { viewModel.onOpenProfileTapped() }

            startPartyButton.setOnClickListener { viewModel.onStartPartyTapped() }

            profilePictureImageView.bindProfilePicture(viewModel.profilePicture)

            // A null username still gets formatted here, but the visibility binding on the next
            // line hides the view in that case.
            usernameTextView.bindText(viewModel.username.map { context.getString(R.string.common_at_x, it) })
            usernameTextView.bindVisible(viewModel.username.map { it != null })

            displayNameTextView.bindText(viewModel.displayName)

            // The dot is shown if either neighbouring item is visible, and hidden only when both
            // are hidden.
            separatorDot.bindVisible(
                combine(viewModel.isMutualFriendCountVisible, viewModel.isPresenceVisible) { isMutualVisible, isPresenceVisible ->
                    isMutualVisible || isPresenceVisible
                }
            )

            mutualFriendsTextView.bindVisible(viewModel.isMutualFriendCountVisible)

            // A count of 0 uses the plural mutual-friends string filled with "0".
            // For example, 1 gives the singular string and 3 gives the plural string filled with
            // "3".
            mutualFriendsTextView.bindText(viewModel.mutualFriendCount.map {
                when (it) {
                    0 -> context.getString(R.string.x_mutual_friends, it.toString())
                    1 -> context.getString(R.string.mutual_friend)
                    else -> context.getString(R.string.x_mutual_friends, it.toString())
                }
            })

            presenceView.bindVisible(viewModel.isPresenceVisible)

            // isNewFriend overrides presence. IN_A_PARTY shares State.ONLINE with ONLINE. The when
            // has no else, so a new Presence value needs a branch here and in the text mapping
            // below.
            presenceView.bindState(
                combine(
                    viewModel.isNewFriend,
                    viewModel.presence,
                ) { isNewFriend, presence ->
                    if (isNewFriend) {
                        State.NEW_FRIEND
                    } else when (presence) {
                        ONLINE -> State.ONLINE
                        IN_A_PARTY -> State.ONLINE
                        IN_INTEGRATED_GAME -> State.PLAYING_GAME
                        WATCHING_YOUTUBE -> State.WATCHING_YOUTUBE
                        STILL_AROUND -> State.STILL_AROUND
                        OFFLINE -> State.OFFLINE
                    }
                }
            )

            // currentTime and lastSeen are paired in an inner combine, which keeps the outer
            // combine at five typed arguments. Every minute tick re-runs the lambda, so the
            // last-seen text is recomputed from the newest time.
            presenceView.bindText(
                combine(
                    viewModel.presence,
                    combine(currentTime, viewModel.lastSeen, ::Pair),
                    viewModel.gameName,
                    viewModel.isRoomLocked,
                    viewModel.isNewFriend
                ) { presence, (currentTime, lastSeen), gameName, isLocked, isNewFriend ->
                    if (isNewFriend) {
                        // As with the state, a new friend shows this text whatever the presence
                        // is.
                        context.getString(R.string.new_friend_exclamation_mark)
                    } else when (presence) {
                        ONLINE -> context.getString(R.string.friends_online)
                        IN_A_PARTY -> {
                            // isRoomLocked only changes the wording for IN_A_PARTY. It has no
                            // effect on the other presence values.
                            if (isLocked) {
                                context.getString(R.string.friends_in_a_private_party)
                            } else {
                                context.getString(R.string.friends_in_a_party)
                            }
                        }
                        // gameName is passed straight into the format string.
                        IN_INTEGRATED_GAME -> context.getString(R.string.friends_playing_game, gameName)
                        WATCHING_YOUTUBE -> context.getString(R.string.friends_watching_youtube)
                        STILL_AROUND -> context.getString(R.string.friends_still_around)
                        // With a non-null lastSeen, the gap between lastSeen and the latest tick
                        // is formatted into the last-seen string. With a null lastSeen, the plain
                        // offline text is shown.
                        OFFLINE ->
                            if (lastSeen != null) {
                                context.getString(
                                    R.string.friends_last_seen_x_ago,
                                    timeDiffFormatter.format(lastSeen, currentTime)
                                )
                            } else {
                                context.getString(R.string.friends_offline)
                            }
                    }
                }
            )

            // Lock state and game icon are bound on their own, apart from the combined text and
            // state above.
            presenceView.bindLocked(viewModel.isRoomLocked)
            presenceView.gameIconImageView.bindImageUrl(viewModel.gameIconUrl)
        }
    }
}
