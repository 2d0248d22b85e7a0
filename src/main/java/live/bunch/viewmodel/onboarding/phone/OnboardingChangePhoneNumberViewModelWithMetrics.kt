/*
 * Wraps an onboarding change-phone-number view model, forwarding every flow and event to it while
 * reporting each user event to a UserActionTracker first. Flows are re-exposed through identity
 * maps created lazily on first access. A dotted path built from the parent path names each tracked
 * action, and screen metadata derived from it is handed to the wrapped model at construction if it
 * accepts metadata.
 */
package live.bunch.viewmodel.onboarding.phone

import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class OnboardingChangePhoneNumberViewModelWithMetrics(
    private val original: OnboardingChangePhoneNumberViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : OnboardingChangePhoneNumberViewModel, ScreenMetadataProvider {

    private val path: String

    init {
        // Example: parent "Onboarding" gives "Onboarding.OnboardingChangePhoneNumber"; an empty
        // parent gives the bare name with no leading dot.
        this.path = if (parentPath.isEmpty()) {
            "OnboardingChangePhoneNumber"
        } else {
            "$parentPath.OnboardingChangePhoneNumber"
        }
        // The metadata getter reads path, so path must be assigned before this call.
        if (original is ScreenMetadataAware) {
            (original as ScreenMetadataAware).setMetadata(metadata)
        }
    }

    override val metadata: ScreenMetadata
        get() {
            // Recomputed on every access; "Onboarding.OnboardingChangePhoneNumber" yields type
            // "OnboardingChangePhoneNumber" and flow "Onboarding", while a bare path gives the
            // same value for both.
            val screenType = path.split(".").last()
            val screenFlow = path.split(".").first()
            return ScreenMetadata(instanceId, screenType, screenFlow)
        }
    override val avatarPreview by lazy { original.avatarPreview.map { it } }

    override fun onScreenViewed() {
        // Each handler records the action under the path plus a control suffix, then delegates.
        userActionTracker.userPerformedAction(metadata, "$path.Screen", UserActionVerb.VIEWED)
        original.onScreenViewed()
    }

    override val phoneNumber by lazy { original.phoneNumber.map { it } }

    override val countryCode by lazy { original.countryCode.map { it } }

    override val countryDialCode by lazy { original.countryDialCode.map { it } }

    override fun onPhoneNumberChanged(phoneNumber: String) {
        // Only the change event is tracked; the entered number is passed solely to the wrapped
        // model.
        userActionTracker.userPerformedAction(metadata, "$path.PhoneNumber", UserActionVerb.CHANGED)
        original.onPhoneNumberChanged(phoneNumber)
    }

    override val isContinueButtonEnabled by lazy { original.isContinueButtonEnabled.map { it } }

    override val isContinueButtonLoading by lazy { original.isContinueButtonLoading.map { it } }

    override fun onCountryCodeButtonTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.CountryCodeButton", UserActionVerb.TAPPED)
        original.onCountryCodeButtonTapped()
    }

    override fun onContinueTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Continue", UserActionVerb.TAPPED)
        original.onContinueTapped()
    }

    override fun onBackTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Back", UserActionVerb.TAPPED)
        original.onBackTapped()
    }
}
