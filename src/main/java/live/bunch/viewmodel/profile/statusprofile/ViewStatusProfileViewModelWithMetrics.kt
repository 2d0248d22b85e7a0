/*
 * Wraps a ViewStatusProfileViewModel so that taps and screen enter and exit events are reported to
 * a UserActionTracker before each call is passed on to the wrapped model. State flows are handed
 * through unchanged. The nested presence model is wrapped with the same tracker, instance id and
 * dotted path, so its actions are recorded under this screen's path. Screen metadata is built from
 * that path and, when the wrapped model accepts it, pushed into it once at construction.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.viewmodel.presence.PresenceViewModel
import live.bunch.viewmodel.presence.PresenceViewModelWithMetrics

class ViewStatusProfileViewModelWithMetrics(
    private val original: ViewStatusProfileViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : ViewStatusProfileViewModel, ScreenMetadataProvider {

    /**
     * An empty parent gives "ViewStatusProfile". A parent of "Home" gives
     * "Home.ViewStatusProfile".
     */
    private val path = if (parentPath.isEmpty()) "ViewStatusProfile" else "$parentPath.ViewStatusProfile"

    /**
     * Initializers run in declaration order, so this block must stay below path, because the
     * metadata getter reads path.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.metadata = metadata
        }
    }

    /**
     * Rebuilt on every read. For "Home.ViewStatusProfile" it carries "ViewStatusProfile" then
     * "Home". With an empty parent, both segments are "ViewStatusProfile".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first(),
        )

    // Flows are passed through unchanged from the wrapped view model.
    override val displayName by lazy { original.displayName.map { it } }
    override val statusMessage by lazy { original.statusMessage.map { it } }
    override val isStatusMessageVisible by lazy { original.isStatusMessageVisible.map { it } }
    override val statusPose by lazy { original.statusPose.map { it } }
    override val statusEmote by lazy { original.statusEmote.map { it } }
    override val emojiRain by lazy { original.emojiRain.map { it } }
    override val isJoinButtonVisible by lazy { original.isJoinButtonVisible.map { it } }
    override val isKnockButtonVisible by lazy { original.isKnockButtonVisible.map { it } }
    override val isKnockButtonEnabled by lazy { original.isKnockButtonEnabled.map { it } }
    override val isActionButtonLoading by lazy { original.isActionButtonLoading.map { it } }
    override val unreadMessageCount by lazy { original.unreadMessageCount.map { it } }
    override val isUnreadMessageLabelVisible by lazy { original.isUnreadMessageLabelVisible.map { it } }
    override val emoji by lazy { original.emoji.map { it } }
    override val isEmojiReactionEnabled by lazy { original.isEmojiReactionEnabled.map { it } }
    override val currentSongArtworkUrl by lazy { original.currentSongArtworkUrl.map { it } }
    override val isMusicButtonSelectedMusicVisible by lazy { original.isMusicButtonSelectedMusicVisible.map { it } }

    /**
     * Created once, on first access. It receives this screen's full path as its parent path.
     */
    override val presenceViewModel: PresenceViewModel by lazy {
        PresenceViewModelWithMetrics(
            original.presenceViewModel,
            userActionTracker,
            instanceId,
            path,
        )
    }

    override fun onSettingsTapped() {
        // The action is tracked before delegating, so it is recorded even if the wrapped handler
        // throws.
        userActionTracker.userPerformedAction(metadata, "$path.Settings", UserActionVerb.TAPPED)
        original.onSettingsTapped()
    }

    override fun onEmojiReactionTapped(emoji: String) {
        // Only the element name is tracked; the chosen emoji is forwarded but not reported.
        userActionTracker.userPerformedAction(metadata, "$path.EmojiReaction", UserActionVerb.TAPPED)
        original.onEmojiReactionTapped(emoji)
    }

    override fun onSendMessageTextFieldTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.SendMessageTextField", UserActionVerb.TAPPED)
        original.onSendMessageTextFieldTapped()
    }

    override fun onJoinTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Join", UserActionVerb.TAPPED)
        original.onJoinTapped()
    }

    override fun onKnockTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Knock", UserActionVerb.TAPPED)
        original.onKnockTapped()
    }

    /**
     * Forwarded without tracking.
     */
    override fun onReadyForUnity() {
        original.onReadyForUnity()
    }

    override fun onBackTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Back", UserActionVerb.TAPPED)
        original.onBackTapped()
    }

    override fun onScreenViewed() {
        // The viewed and exited events share the "Screen" element and differ only by verb.
        userActionTracker.userPerformedAction(metadata, "$path.Screen", UserActionVerb.VIEWED)
        original.onScreenViewed()
    }

    override fun onScreenExited() {
        userActionTracker.userPerformedAction(metadata, "$path.Screen", UserActionVerb.EXITED)
        original.onScreenExited()
    }
}
