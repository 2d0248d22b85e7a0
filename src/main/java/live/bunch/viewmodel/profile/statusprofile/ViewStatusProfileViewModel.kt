/*
 * Defines the status profile screen contract. It pairs Flow properties that the UI observes for
 * display state with callbacks that the UI invokes for taps and screen lifecycle events.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId
import live.bunch.viewmodel.presence.PresenceViewModel

interface ViewStatusProfileViewModel {
    /**
     * Every property is typed Flow<*>, so collectors receive values only as Any? and must cast to
     * use them.
     */
    val currentSongArtworkUrl: Flow<*>
    val displayName: Flow<*>
    val emoji: Flow<*>
    val emojiRain: Flow<*>
    val isActionButtonLoading: Flow<*>
    val isEmojiReactionEnabled: Flow<*>
    val isJoinButtonVisible: Flow<*>
    val isKnockButtonEnabled: Flow<*>
    val isKnockButtonVisible: Flow<*>
    val isMusicButtonSelectedMusicVisible: Flow<*>
    val isStatusMessageVisible: Flow<*>
    val isUnreadMessageLabelVisible: Flow<*>
    val presenceViewModel: PresenceViewModel
    val statusEmote: Flow<*>
    val statusMessage: Flow<*>
    val statusPose: Flow<*>
    val unreadMessageCount: Flow<*>

    fun onBackTapped()
    fun onEmojiReactionTapped(emoji: String)
    fun onJoinTapped()
    fun onKnockTapped()
    fun onReadyForUnity()
    fun onScreenExited()
    fun onScreenViewed()
    fun onSendMessageTextFieldTapped()
    fun onSettingsTapped()

    /**
     * Allows to request navigation to view-status-profile screen.
     */
    interface Navigator {
        // Because this is suspending, ViewStatusProfileUserFlow waits for it to return before it
        // checks identity and changes the main tab.
        suspend fun navigateToViewStatusProfile(accountId: AccountId)
    }
}
