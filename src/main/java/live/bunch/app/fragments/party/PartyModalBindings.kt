/*
 * Binds a party modal bottom sheet's views to a PartyModalViewModel's flows, so each view updates
 * as the view model emits. Title text comes from string resources chosen by the modal type passed
 * in. Participant rows are inflated once per participant. Presence state and label are derived by
 * combining flows, and one of four action buttons is shown for the current action type. Knock,
 * join and wave taps are forwarded back to the view model.
 */
package live.bunch.app.fragments.party

import android.view.LayoutInflater
import androidx.core.view.children
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindChildren
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindLocked
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindSingleChildVisibility
import live.bunch.app.bindings.bindState
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.group.video.chat.party.games.R
import live.bunch.palette.components.LoadingButton
import live.bunch.palette.components.PresenceView
import live.bunch.unicorn.databinding.BottomSheetPartyModalBinding
import live.bunch.unicorn.databinding.ViewPartyModalParticipantBinding
import live.bunch.viewmodel.party.JoinActionType
import live.bunch.viewmodel.party.PartyModalType
import live.bunch.viewmodel.party.PartyModalViewModel

fun BottomSheetPartyModalBinding.bindViewModel(viewModel: PartyModalViewModel, modalType: PartyModalType) {
    val context = root.context

    title.bindVisible(viewModel.isTitleVisible)
    title.bindText(viewModel.titleDisplayName.map {
        val displayName = it ?: context.getString(R.string.common_someone)
        // For ACTIVE_PARTY the text is always null whatever name arrives; the invite and knock
        // types format the display name, falling back to the common "someone" string when it is
        // null.
        when (modalType) {
            PartyModalType.ACTIVE_PARTY -> null
            PartyModalType.INVITED_TO_PARTY -> context.getString(R.string.x_invited_you_to_their_party, displayName)
            PartyModalType.PARTY_KNOCK_ACCEPTED -> context.getString(R.string.x_is_letting_you_in, displayName)
            PartyModalType.JUST_MISSED -> context.getString(R.string.just_missed_title)
        }
    })
    subtitle.bindText(viewModel.titleDisplayName.map {
        // Unlike the title, the raw display name is formatted here without the fallback.
        context.getString(R.string.buzz_friend_subtitle, it)
    })
    subtitle.bindVisible(viewModel.isSubtitleVisible)

    moduleFrame.bindChildren(viewModel.participants) {
        // Inflated with attachToRoot false, and the row's root view is what the builder returns to
        // bindChildren.
        ViewPartyModalParticipantBinding.inflate(LayoutInflater.from(context), moduleFrame, false).apply {
            profilePictureImageView.bindProfilePicture(it.profilePicture)
            displayNameTextView.bindText(it.displayName)
            // A null username maps to null text, and the next line hides the view in that case.
            usernameTextView.bindText(it.username.map { username -> username?.let { context.getString(R.string.common_at_x, username) } })
            usernameTextView.bindVisible(it.username.map { username -> username != null })
            root.setOnClickListener { _ ->
                it.onProfileTapped()
            }
        }.root
    }

    presenceView.bindVisible(viewModel.isPresenceVisible)
    // Watching YouTube outranks a game, so gameName "Chess" with isWatchingYouTube true gives
    // WATCHING_YOUTUBE.
    presenceView.bindState(combine(viewModel.gameName, viewModel.isWatchingYouTube) { gameName, isWatchingYouTube ->
        when {
            isWatchingYouTube -> PresenceView.State.WATCHING_YOUTUBE
            gameName == null -> PresenceView.State.ONLINE
            else -> PresenceView.State.PLAYING_GAME
        }
    })
    // Here the game name outranks the lock, so a locked room playing a game shows the playing
    // label, not the private party one.
    presenceView.bindText(combine(viewModel.isRoomLocked, viewModel.gameName) { isRoomLocked, gameName ->
        when {
            gameName != null -> context.getString(R.string.friends_playing_game, gameName)
            isRoomLocked -> context.getString(R.string.friends_in_a_private_party)
            else -> context.getString(R.string.friends_in_a_party)
        }
    })
    presenceView.bindLocked(viewModel.isRoomLocked)
    presenceView.gameIconImageView.bindImageUrl(viewModel.gameIconUrl)

    // Maps each action type to its button; bindSingleChildVisibility uses it with actionType, and
    // the loop below shares one enabled flow across all four.
    val buttonMap = mapOf(
        JoinActionType.KNOCK to knockButton,
        JoinActionType.JOIN to joinButton,
        JoinActionType.IN_SAME_PARTY to inPartyTogetherButton,
        JoinActionType.WAVE to waveButton,
    )
    buttonContainer.bindSingleChildVisibility(buttonMap, viewModel.actionType)
    buttonMap.values.forEach { button ->
        button.bindEnabled(viewModel.isActionButtonEnabled)
    }
    // Walks every child of the container, not only the mapped buttons.
    buttonContainer.children.forEach { button ->
        // Only children that are loading buttons show the shared loading state
        if (button is LoadingButton) {
            button.bindLoading(viewModel.isActionButtonLoading)
        }
    }

    // inPartyTogetherButton gets no click listener here.
    knockButton.setOnClickListener {
        viewModel.onKnockTapped()
    }
    joinButton.setOnClickListener {
        viewModel.onJoinTapped()
    }
    waveButton.setOnClickListener {
        viewModel.onWaveTapped()
    }
}
