/*
 * Describes the party room's top bar as observable flows plus tap handlers. The flows cover
 * loading progress, space identity and lock state, participant counts, the exit button mode and
 * breakout party controls. The handlers report user taps, such as exit, invite, lock toggle and
 * starting a breakout party.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow

interface TopBarViewModel {
    val mediaControls: MediaControlsViewModel
    val loadingProgress: Flow<Float>

    val isLoadingProgressVisible: Flow<Boolean>
    val isHomeSpace: Flow<Boolean>
    val isMyHomeSpace: Flow<Boolean>
    val isSpaceLocked: Flow<Boolean>
    val isLockButtonVisible: Flow<Boolean>

    val spaceName: Flow<String?>
    val spaceParticipantCount: Flow<Int>
    val isBreakoutPartyActive: Flow<Boolean>
    val breakoutPartyParticipantCount: Flow<Int>
    val isCameraButtonBadgeVisible: Flow<Boolean>
    val exitButtonState: Flow<ExitButtonState>

    val isContextInfoVisible: Flow<Boolean>

    val isStartBreakoutPartyButtonVisible: Flow<Boolean>

    val isSdkSpace: Flow<Boolean>

    fun onContextInfoTapped()
    fun onExitButtonTapped()
    fun onInviteFriendsTapped()
    fun onLockButtonToggleTapped()
    fun onStartBreakoutPartyTapped()

    /**
     * The presentation modes that exitButtonState can emit for the exit button.
     */
    enum class ExitButtonState {
        NORMAL,
        ACTIVE_HOME_PARTY,
        CLOSE_WEB_EXPERIENCE
    }

    /**
     * The invitation a tooltip on the invite button suggests, by what the party is doing.
     */
    enum class InviteFriendsTooltipStyle {
        PLAY_WITH_FRIENDS,
        WATCH_WITH_FRIENDS,
        BRING_YOUR_FRIENDS
    }
}
