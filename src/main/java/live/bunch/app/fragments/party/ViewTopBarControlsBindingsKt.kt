/*
 * Binds a top-bar controls view to a TopBarViewModel. Every view state comes from a view model
 * flow through the bind helpers, and every tap listener calls a view model or media-controls
 * method. Data flows one way, from flows into views, and user actions return only through those
 * calls. Views built with combine update whenever any of their input flows emits.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindImageDrawable
import live.bunch.app.bindings.bindProgressAnimated
import live.bunch.app.bindings.bindState
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.utils.ellipsized
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.ViewTopBarControlsBinding
import live.bunch.viewmodel.party.MediaControlsButtonState
import live.bunch.viewmodel.party.TopBarViewModel

fun ViewTopBarControlsBinding.bindViewModel(viewModel: TopBarViewModel) {
    // The context is read from root so the string lookups inside the flow lambdas use this view's
    // resources.
    val context = root.context

    // Falls back to "your home" when there is no name; other people's homes get a possessive suffix
    contextInfo.spaceNameTextView.bindText(combine(
            viewModel.spaceName,
            viewModel.isHomeSpace,
            viewModel.isMyHomeSpace,
            viewModel.isSdkSpace
        ) { name, isHomeSpace, isMyHomeSpace, isSdkSpace ->
            when {
                // SDK spaces show their name unchanged and never get the possessive suffix.
                isSdkSpace -> name ?: context.getString(R.string.title_your_home)
                isMyHomeSpace -> context.getString(R.string.title_your_home)
                else -> name?.let {
                    // A name such as "Weekend Hangout" in someone else's home is first shortened
                    // by ellipsized(10) and then gets the suffix. Non-home spaces keep the full
                    // name.
                    if (isHomeSpace) it.ellipsized(10) + context.getString(R.string.apostrophe_s_home)
                    else it
                }  ?: context.getString(R.string.title_your_home)
            }
        }
    )

    contextInfo.spaceDescriptionTextView.bindText(viewModel.spaceParticipantCount.map { count ->
            when (count.toInt()) {
                // For example, a count of 5 formats common_people_x with "5", while 0 or a
                // negative count falls to else and binds null text.
                1 -> context.getString(R.string.space_just_you)
                in 2..Int.MAX_VALUE -> context.getString(R.string.common_people_x, count.toString())
                else -> null
            }
        }
    )

    contextInfo.root.setOnClickListener { viewModel.onContextInfoTapped() }

    // The when is used as an expression, so it must cover every ExitButtonState.
    exitButton.bindImageDrawable(viewModel.exitButtonState.map { state ->
        when (state) {
            TopBarViewModel.ExitButtonState.NORMAL -> R.drawable.ic_top_nav_exit
            TopBarViewModel.ExitButtonState.ACTIVE_HOME_PARTY -> R.drawable.ic_top_nav_exit_red
            TopBarViewModel.ExitButtonState.CLOSE_WEB_EXPERIENCE -> R.drawable.ic_top_nav_red_x
        }
    })

    // Visibility follows isHomeSpace, while the icon follows the lock state separately.
    lockPartyButton.bindVisible(viewModel.isHomeSpace)
    lockPartyButton.bindImageDrawable(viewModel.isSpaceLocked.map { isLocked ->
        if (isLocked) R.drawable.ic_top_nav_party_locked
        else R.drawable.ic_top_nav_party_unlocked
    })
    lockPartyButton.setOnClickListener { viewModel.onLockButtonToggleTapped() }

    startBreakoutPartyButton.setOnClickListener { viewModel.onStartBreakoutPartyTapped() }

    // The start button is hidden while a breakout party is active. The active container shown
    // instead sends its taps to the same onStartBreakoutPartyTapped.
    startBreakoutPartyButton.bindVisible(combine(
            viewModel.isStartBreakoutPartyButtonVisible,
            viewModel.isBreakoutPartyActive
        ) { visible, active -> visible && !active }
    )
    activeBreakoutPartyContainer.bindVisible(viewModel.isBreakoutPartyActive.map { it })
    activePartyCount.bindText(viewModel.breakoutPartyParticipantCount.map { it.toString() })
    activeBreakoutPartyContainer.setOnClickListener { viewModel.onStartBreakoutPartyTapped() }

    inviteFriendsTopButton.setOnClickListener { viewModel.onInviteFriendsTapped() }

    exitButton.setOnClickListener { viewModel.onExitButtonTapped() }

    videoButton.setOnClickListener { viewModel.mediaControls.onToggleCameraTapped() }
    videoButton.bindState(viewModel.mediaControls.cameraButtonState)
    // The container is hidden only for HIDDEN. Every other state shows it and styles the button
    // through bindState.
    videoButtonContainer.bindVisible(viewModel.mediaControls.cameraButtonState.map { it != MediaControlsButtonState.HIDDEN }
    )
    videoButtonBadge.bindVisible(viewModel.isCameraButtonBadgeVisible)

    microphoneButton.setOnClickListener { viewModel.mediaControls.onToggleMicrophoneTapped() }
    microphoneButton.bindState(viewModel.mediaControls.microphoneButtonState)

    soundButton.setOnClickListener { viewModel.mediaControls.onToggleIncomingAudioTapped() }
    soundButton.bindState(viewModel.mediaControls.soundButtonState)

    // For example, a loadingProgress of 0.42 with a bar max of 100 sets 42, animated with duration
    // argument 300.
    contextInfo.progressBar.bindVisible(viewModel.isLoadingProgressVisible)
    // Scales the fractional progress to the progress bar's range
    contextInfo.progressBar.bindProgressAnimated(300L,
        viewModel.loadingProgress.map {
            (it * contextInfo.progressBar.max).toInt()
        }
    )

    // The description and chevron are visible exactly when the progress bar is not.
    contextInfo.spaceDescriptionTextView.bindVisible(viewModel.isLoadingProgressVisible.map { !it })
    contextInfo.chevron.bindVisible(viewModel.isLoadingProgressVisible.map { !it })
}
