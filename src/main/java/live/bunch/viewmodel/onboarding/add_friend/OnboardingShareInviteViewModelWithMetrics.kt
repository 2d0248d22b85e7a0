/*
 * Decorates a share-invite view model so each user action is reported to the action tracker before
 * it is delegated, while the variant flow passes straight through. Screen metadata comes from a
 * dotted path made from the parent path, and it is pushed into the wrapped model at construction
 * if that model accepts it.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class OnboardingShareInviteViewModelWithMetrics(
    private val original: OnboardingShareInviteViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : OnboardingShareInviteViewModel, ScreenMetadataProvider {
    /**
     * This is a getter, so it is rebuilt from the path on each read; for parent "Onboarding", name
     * is "OnboardingShareInvite" and the first segment is "Onboarding", while an empty parent
     * gives "OnboardingShareInvite" for both.
     */
    override val metadata: ScreenMetadata
        get() =
            ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
    private val path = if (parentPath.isEmpty()) "OnboardingShareInvite" else parentPath + ".OnboardingShareInvite"
    /**
     * The lazy delegate makes every caller get the same mapped flow; map passes each value through
     * unchanged.
     */
    private val housePartyVariant by lazy { original.isHousePartyVariant().map { it } }

    /**
     * This must stay below the path declaration, because metadata reads path and property
     * initializers run in textual order.
     */
    init {
        if (original is ScreenMetadataAware) original.setMetadata(metadata)
    }

    override fun isHousePartyVariant(): Flow<Boolean> = housePartyVariant

    override fun onInviteTapped() {
        // The action is tracked before delegation, so it is recorded even if the wrapped handler
        // throws.
        userActionTracker.userPerformedAction(metadata, path + ".Invite", UserActionVerb.TAPPED)
        original.onInviteTapped()
    }

    override fun onSkipTapped() {
        userActionTracker.userPerformedAction(metadata, path + ".Skip", UserActionVerb.TAPPED)
        original.onSkipTapped()
    }

    override fun onShareExited() {
        userActionTracker.userPerformedAction(metadata, path + ".Share", UserActionVerb.EXITED)
        original.onShareExited()
    }
}
