/*
 * Wraps an AccountBanViewModel so that each user tap is reported to the UserActionTracker before
 * the call is passed on to the wrapped model. The three state flows are passed through with their
 * values unchanged, and onReadyForUnity is forwarded without being tracked. The screen path and
 * metadata come from the parent path.
 */
package live.bunch.viewmodel.safety

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.Timestamp

internal class AccountBanViewModelWithMetrics(
    private val original: AccountBanViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : AccountBanViewModel, ScreenMetadataProvider {

    /**
     * The parent path gets "AccountBan" appended with a dot. For example, "Home.Settings" becomes
     * "Home.Settings.AccountBan", while an empty parent gives just "AccountBan".
     */
    private val path: String = if (parentPath.isEmpty()) {
        "AccountBan"
    } else {
        "$parentPath.AccountBan"
    }

    /**
     * This is recomputed on every read by splitting path. For "Home.Settings.AccountBan" it passes
     * "AccountBan" as the second argument and "Home" as the third.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * Runs once during construction, and only when the wrapped model implements
     * ScreenMetadataAware.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * The mapped flow is built on first access and then reused, and each value is emitted as it
     * is.
     */
    override val isPendingReview: Flow<Boolean> by lazy {
        original.isPendingReview.map { pendingReview ->
            pendingReview
        }
    }

    override val banUnlockTimestamp: Flow<Timestamp> by lazy {
        original.banUnlockTimestamp.map { banUnlockTimestamp ->
            banUnlockTimestamp
        }
    }

    override val isBanIndefinite: Flow<Boolean> by lazy {
        original.isBanIndefinite.map { banIndefinite ->
            banIndefinite
        }
    }

    override fun onReadyForUnity() {
        return original.onReadyForUnity()
    }

    override fun onViewCommunityGuidelinesTapped() {
        // The action is tracked before delegating, so it is recorded even if the wrapped handler
        // throws. With an empty parent path the action name is
        // "AccountBan.ViewCommunityGuidelines".
        userActionTracker.userPerformedAction(metadata, "$path.ViewCommunityGuidelines", UserActionVerb.TAPPED)
        return original.onViewCommunityGuidelinesTapped()
    }

    override fun onAppealDecisionTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.AppealDecision", UserActionVerb.TAPPED)
        return original.onAppealDecisionTapped()
    }

    override fun onRequestReviewTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.RequestReview", UserActionVerb.TAPPED)
        return original.onRequestReviewTapped()
    }
}
