/*
 * Wraps an OnboardingAuthenticationViewModel so that each user callback is first reported to a
 * UserActionTracker and then forwarded unchanged to the wrapped instance. State flows pass
 * straight through from the original, so the screen sees the same values with or without the
 * wrapper. Each report carries a ScreenMetadata built from a dotted path: the parent path plus
 * "OnboardingAuthentication". It also carries an element id that adds a per-control suffix to that
 * path. At construction the metadata is pushed into the original when it implements
 * ScreenMetadataAware.
 */
package live.bunch.viewmodel.onboarding.auth

import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

/**
 * instanceId goes into every ScreenMetadata as screenInstanceId, and parentPath is read only once,
 * to build path.
 */
class OnboardingAuthenticationViewModelWithMetrics(
    private val original: OnboardingAuthenticationViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : OnboardingAuthenticationViewModel, ScreenMetadataProvider {
    /**
     * Each flow is the original's flow behind an identity map, built on first access and then
     * reused, so values and their order are unchanged.
     */
    override val avatarPreview by lazy { original.avatarPreview.map { it } }
    override val countryCode by lazy { original.countryCode.map { it } }
    override val countryDialCode by lazy { original.countryDialCode.map { it } }
    override val phoneNumber by lazy { original.phoneNumber.map { it } }
    override val isContinueButtonEnabled by lazy { original.isContinueButtonEnabled.map { it } }
    override val continueButtonAuthType by lazy { original.continueButtonAuthType.map { it } }
    override val isContinueButtonLoading by lazy { original.isContinueButtonLoading.map { it } }
    override val alternativeAuthType by lazy { original.alternativeAuthType.map { it } }
    override val termsOfServiceUrl by lazy { original.termsOfServiceUrl.map { it } }
    override val privacyPolicyUrl by lazy { original.privacyPolicyUrl.map { it } }
    /**
     * An empty parentPath gives just "OnboardingAuthentication", and a parentPath of "Signup"
     * gives "Signup.OnboardingAuthentication".
     */
    private val path = if (parentPath.isEmpty()) "OnboardingAuthentication" else "$parentPath.OnboardingAuthentication"
    /**
     * Recomputed on every read, so each access builds a new ScreenMetadata. screenId is the last
     * dot segment and flow is the first. For "Signup.OnboardingAuthentication" this gives screenId
     * "OnboardingAuthentication" and flow "Signup". With an empty parentPath both are
     * "OnboardingAuthentication", and a nested parentPath such as "A.B" gives flow "A".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    /**
     * Must stay below the path declaration: metadata reads path, and initializers run top to
     * bottom, so moving this block up would read path before it is set.
     */
    init {
        // Hand this decorator's metadata to the original if it accepts metadata.
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    /**
     * Every handler records the action before delegating, so the event is logged even if the
     * original's handler then throws.
     */
    override fun onScreenViewed() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Screen",
            UserActionVerb.VIEWED
        )
        original.onScreenViewed()
    }

    override fun onCountryCodeTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.CountryCode",
            UserActionVerb.TAPPED
        )
        original.onCountryCodeTapped()
    }

    /**
     * Only the element id and verb are reported, and the typed number itself reaches only the
     * original.
     */
    override fun onPhoneNumberChanged(phoneNumber: String) {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.PhoneNumber",
            UserActionVerb.CHANGED
        )
        original.onPhoneNumberChanged(phoneNumber)
    }

    override fun onContinueWithGoogleTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.ContinueWithGoogle",
            UserActionVerb.TAPPED
        )
        original.onContinueWithGoogleTapped()
    }

    override fun onContinueWithFacebookTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.ContinueWithFacebook",
            UserActionVerb.TAPPED
        )
        original.onContinueWithFacebookTapped()
    }

    override fun onContinueWithSnapchatTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.ContinueWithSnapchat",
            UserActionVerb.TAPPED
        )
        original.onContinueWithSnapchatTapped()
    }

    override fun onContinueWithTiktokTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.ContinueWithTiktok",
            UserActionVerb.TAPPED
        )
        original.onContinueWithTiktokTapped()
    }

    override fun onAlternativeAuthTypeTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.AlternativeAuthType",
            UserActionVerb.TAPPED
        )
        original.onAlternativeAuthTypeTapped()
    }

    override fun onTermsOfServiceTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.TermsOfService",
            UserActionVerb.TAPPED
        )
        original.onTermsOfServiceTapped()
    }

    override fun onPrivacyPolicyTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.PrivacyPolicy",
            UserActionVerb.TAPPED
        )
        original.onPrivacyPolicyTapped()
    }

    /**
     * Element ids are path plus a suffix, for example "Signup.OnboardingAuthentication.Back" here.
     */
    override fun onBackTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Back",
            UserActionVerb.TAPPED
        )
        original.onBackTapped()
    }
}
