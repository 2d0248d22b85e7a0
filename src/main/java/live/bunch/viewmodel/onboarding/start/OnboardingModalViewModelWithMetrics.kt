/*
 * Wraps another onboarding modal view model and forwards every tap handler to it, first reporting
 * a TAPPED action to the tracker under a dotted path built from the parent path. Each exposed flow
 * is the original's flow wrapped in its own flow type. That wrapper is built lazily on first
 * access and then reused. If the wrapped model accepts screen metadata, it is handed this
 * wrapper's metadata at construction.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.Flow
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class OnboardingModalViewModelWithMetrics(
    private val original: OnboardingModalViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : OnboardingModalViewModel, ScreenMetadataProvider {
    /**
     * An empty parent gives "OnboardingModal"; parent "Start" gives "Start.OnboardingModal", so
     * nested screens build dotted paths.
     */
    private val path: String = parentPath.run {
        if (this.isEmpty()) {
            "OnboardingModal"
        } else {
            "${this}.OnboardingModal"
        }
    }

    /**
     * Must stay below the path declaration, because metadata reads path and properties initialise
     * in declaration order.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Reading the property before this first touches original.termsOfServiceUrl, so the original
     * is not queried until a caller asks.
     */
    private val termsOfServiceUrlField by lazy {
        TermsOfServiceUrlFlow(original.termsOfServiceUrl)
    }
    override val termsOfServiceUrl: Flow<String>
        get() = termsOfServiceUrlField
    private val privacyPolicyUrlField by lazy {
        PrivacyPolicyUrlFlow(original.privacyPolicyUrl)
    }
    override val privacyPolicyUrl: Flow<String>
        get() = privacyPolicyUrlField
    private val isTiktokVisibleField by lazy {
        TiktokVisibleFlow(original.isTiktokVisible)
    }
    override val isTiktokVisible: Flow<Boolean>
        get() = isTiktokVisibleField
    private val isGoogleVisibleField by lazy {
        GoogleVisibleFlow(original.isGoogleVisible)
    }
    override val isGoogleVisible: Flow<Boolean>
        get() = isGoogleVisibleField
    private val isFacebookVisibleField by lazy {
        FacebookVisibleFlow(original.isFacebookVisible)
    }
    override val isFacebookVisible: Flow<Boolean>
        get() = isFacebookVisibleField
    private val isPhoneNumberVisibleField by lazy {
        PhoneNumberVisibleFlow(original.isPhoneNumberVisible)
    }
    override val isPhoneNumberVisible: Flow<Boolean>
        get() = isPhoneNumberVisibleField

    /**
     * Rebuilt on every read rather than cached. For path "A.B.OnboardingModal" the last element is
     * "OnboardingModal" and the class name is "A". With an empty parent path both values are
     * "OnboardingModal".
     */
    override val metadata: ScreenMetadata get() {
        val lastElement = path.split(".").last()
        val screenClassName = path.split(".").first()
        return ScreenMetadata(
            instanceId,
            lastElement,
            screenClassName
        )
    }

    /**
     * The action is tracked before delegating, so it is recorded even if the original's handler
     * throws.
     */
    override fun onContinueWithTiktokTapped() {
        userActionTracker.userPerformedAction(metadata, "${path}.ContinueWithTiktok", UserActionVerb.TAPPED)
        original.onContinueWithTiktokTapped()
    }

    override fun onContinueWithGoogleTapped() {
        userActionTracker.userPerformedAction(metadata, "${path}.ContinueWithGoogle", UserActionVerb.TAPPED)
        original.onContinueWithGoogleTapped()
    }

    override fun onContinueWithFacebookTapped() {
        userActionTracker.userPerformedAction(metadata, "${path}.ContinueWithFacebook", UserActionVerb.TAPPED)
        original.onContinueWithFacebookTapped()
    }

    override fun onContinueWithPhoneTapped() {
        userActionTracker.userPerformedAction(metadata, "${path}.ContinueWithPhone", UserActionVerb.TAPPED)
        original.onContinueWithPhoneTapped()
    }

    override fun onTermsOfServiceLinkTapped() {
        userActionTracker.userPerformedAction(metadata, "${path}.TermsOfServiceLink", UserActionVerb.TAPPED)
        original.onTermsOfServiceLinkTapped()
    }

    override fun onPrivacyPolicyLinkTapped() {
        userActionTracker.userPerformedAction(metadata, "${path}.PrivacyPolicyLink", UserActionVerb.TAPPED)
        original.onPrivacyPolicyLinkTapped()
    }
}
