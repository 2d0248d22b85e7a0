/*
 * Decorates an OnboardingAuthModalViewModel so that each tap handler first reports a TAPPED action
 * to userActionTracker and then calls the same handler on original. A dotted screen path is built
 * once from parentPath, and it feeds both the metadata and every action name. Construction also
 * hands that metadata to original when original is ScreenMetadataAware. The flow properties add no
 * tracking and pass values through one-to-one wrapper flows.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.Flow
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class OnboardingAuthModalViewModelWithMetrics(
    private val original: OnboardingAuthModalViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : OnboardingAuthModalViewModel, ScreenMetadataProvider {
    /**
     * An empty parentPath gives "OnboardingAuthModal", and "Home" gives
     * "Home.OnboardingAuthModal".
     */
    private val path: String = parentPath.isEmpty().let {
        if (it) "OnboardingAuthModal"
        else "$parentPath.OnboardingAuthModal"
    }

    /**
     * This is rebuilt on every read from the two ends of path. For "Home.OnboardingAuthModal" it
     * passes "OnboardingAuthModal" and then "Home". With an empty parentPath, both strings are
     * "OnboardingAuthModal". With a parentPath like "A.B", only "A" is kept.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    /**
     * This must stay below the path declaration, because initializers run in source order and
     * metadata reads path.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.setMetadata(metadata)
        }
    }

    /**
     * The action is tracked before delegating, so it is recorded even if original's handler
     * throws. All seven handlers follow this order.
     */
    override fun onContinueWithTiktokTapped()  {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.ContinueWithTiktok",
            UserActionVerb.TAPPED
        )

        original.onContinueWithTiktokTapped()
    }

    override fun onContinueWithGoogleTapped()  {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.ContinueWithGoogle",
            UserActionVerb.TAPPED
        )

        original.onContinueWithGoogleTapped()
    }

    override fun onContinueWithFacebookTapped()  {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.ContinueWithFacebook",
            UserActionVerb.TAPPED
        )

        original.onContinueWithFacebookTapped()
    }

    override fun onContinueWithPhoneTapped()  {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.ContinueWithPhone",
            UserActionVerb.TAPPED
        )

        original.onContinueWithPhoneTapped()
    }

    override fun onContinueWithSnapchatTapped()  {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.ContinueWithSnapchat",
            UserActionVerb.TAPPED
        )

        original.onContinueWithSnapchatTapped()
    }

    /**
     * With parentPath "Home", the action name is "Home.OnboardingAuthModal.TermsOfServiceLink".
     */
    override fun onTermsOfServiceLinkTapped()  {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.TermsOfServiceLink",
            UserActionVerb.TAPPED
        )

        original.onTermsOfServiceLinkTapped()
    }

    override fun onPrivacyPolicyLinkTapped()  {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.PrivacyPolicyLink",
            UserActionVerb.TAPPED
        )

        original.onPrivacyPolicyLinkTapped()
    }

    // Each flow forwards the original's values unchanged, wrapped lazily on first access.
    override val authType: Flow<OnboardingAuthModalViewModel.AuthType> by lazy { AuthTypeFlow(original.authType) }

    /**
     * Because of lazy, original's property is read once and the same wrapper is returned on every
     * later access.
     */
    override val termsOfServiceUrl: Flow<String> by lazy { TermsOfServiceUrlFlow(original.termsOfServiceUrl) }

    override val privacyPolicyUrl: Flow<String> by lazy { PrivacyPolicyUrlFlow(original.privacyPolicyUrl) }

    override val isTiktokVisible: Flow<Boolean> by lazy { TiktokVisibleFlow(original.isTiktokVisible) }

    override val isGoogleVisible: Flow<Boolean> by lazy { GoogleVisibleFlow(original.isGoogleVisible) }

    override val isAppleVisible: Flow<Boolean> by lazy { AppleVisibleFlow(original.isAppleVisible) }

    override val isSnapchatVisible: Flow<Boolean> by lazy { SnapchatVisibleFlow(original.isSnapchatVisible) }

    override val isFacebookVisible: Flow<Boolean> by lazy { FacebookVisibleFlow(original.isFacebookVisible) }

    override val isPhoneNumberVisible: Flow<Boolean> by lazy { PhoneNumberVisibleFlow(original.isPhoneNumberVisible) }
}
