/*
 * Wraps an onboarding view model so that each tap handler first reports a TAPPED action to
 * UserActionTracker and then forwards the call to the wrapped model. State flows pass through
 * unchanged. Screen metadata is derived from a dot-separated path that is built from the parent
 * path. During construction, that metadata is handed to the wrapped model if it accepts it.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

/**
 * Decorator for [OnboardingAvatarCompletedViewModel] to track user actions.
 */
class OnboardingAvatarCompletedViewModelWithMetrics(
    private val original: OnboardingAvatarCompletedViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : OnboardingAvatarCompletedViewModel, ScreenMetadataProvider {

    /**
     * Each flow is the wrapped flow passed through an identity map; it is built on first access
     * and reused afterwards.
     */
    override val termsOfServiceUrl: Flow<String> by lazy { original.termsOfServiceUrl.map { it } }
    override val privacyPolicyUrl: Flow<String> by lazy { original.privacyPolicyUrl.map { it } }
    override val isLoading: Flow<Boolean> by lazy { original.isLoading.map { it } }

    override val isAppleVisible: Flow<Boolean> by lazy { original.isAppleVisible.map { it } }
    override val isSnapchatVisible: Flow<Boolean> by lazy { original.isSnapchatVisible.map { it } }
    override val isFacebookVisible: Flow<Boolean> by lazy { original.isFacebookVisible.map { it } }
    override val isTiktokVisible: Flow<Boolean> by lazy { original.isTiktokVisible.map { it } }
    override val isGoogleVisible: Flow<Boolean> by lazy { original.isGoogleVisible.map { it } }

    /**
     * An empty parentPath yields OnboardingAvatarCompleted, while parentPath Onboarding.Start
     * yields Onboarding.Start.OnboardingAvatarCompleted.
     */
    private val path = if (parentPath.isEmpty()) "OnboardingAvatarCompleted"
        else "$parentPath.OnboardingAvatarCompleted"

    /**
     * This block must stay below path, because properties and init blocks run in declaration order
     * and the metadata getter reads path.
     */
    init {
        // make sure to set screen metadata within
        // original view model if it requires it
        (original as? ScreenMetadataAware)
            ?.also { it.setMetadata(metadata) }
    }

    /**
     * Recomputed on every read. For Onboarding.Start.OnboardingAvatarCompleted, screen is
     * Onboarding and window is OnboardingAvatarCompleted. With an empty parent path, both are
     * OnboardingAvatarCompleted.
     */
    override val metadata: ScreenMetadata
        get() {
            val window = path.split(".")
                .last()

            val screen = path.split(".")
                .first()

            return ScreenMetadata(
                instanceId,
                window,
                screen,
            )
        }

    /**
     * Forwarded without recording any user action.
     */
    override fun onReadyForUnity() = original.onReadyForUnity()

    /**
     * The action is recorded before delegating, so it is logged even if the wrapped handler then
     * throws. Every tap handler below follows this order and appends its own suffix to path.
     */
    override fun onBackTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Back",
            UserActionVerb.TAPPED,
        )

        original.onBackTapped()
    }

    override fun onContinueWithSnapchatTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.ContinueWithSnapchat",
            UserActionVerb.TAPPED,
        )

        original.onContinueWithSnapchatTapped()
    }

    override fun onContinueWithFacebookTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.ContinueWithFacebook",
            UserActionVerb.TAPPED,
        )

        original.onContinueWithFacebookTapped()
    }

    override fun onContinueWithTiktokTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.ContinueWithTiktok",
            UserActionVerb.TAPPED,
        )

        original.onContinueWithTiktokTapped()
    }

    override fun onContinueWithGoogleTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.ContinueWithGoogle",
            UserActionVerb.TAPPED,
        )

        original.onContinueWithGoogleTapped()
    }

    override fun onTermsOfServiceLinkTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.TermsOfServiceLink",
            UserActionVerb.TAPPED,
        )

        original.onTermsOfServiceLinkTapped()
    }

    /**
     * With no parent path, the recorded path here is OnboardingAvatarCompleted.PrivacyPolicyLink.
     */
    override fun onPrivacyPolicyLinkTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.PrivacyPolicyLink",
            UserActionVerb.TAPPED,
        )

        original.onPrivacyPolicyLinkTapped()
    }

}
