/*
 * Wraps an OnboardingPhoneNumberViewModel so that each user action is first reported to the
 * UserActionTracker and then forwarded unchanged to the wrapped model. State flows pass straight
 * through. Every report carries metadata built from instanceId and the dotted screen path.
 */
package live.bunch.viewmodel.onboarding.phone

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.CountryCode

class OnboardingPhoneNumberViewModelWithMetrics(
    private val original: OnboardingPhoneNumberViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : OnboardingPhoneNumberViewModel, ScreenMetadataProvider {

    /**
     * The screen name is appended to the parent path with a dot, e.g. "" gives
     * "OnboardingPhoneNumber" and "Home" gives "Home.OnboardingPhoneNumber".
     */
    private val path = "${if (parentPath.isEmpty()) "OnboardingPhoneNumber" else
     "$parentPath.OnboardingPhoneNumber"}"

    /**
     * This must stay below the path declaration, because the metadata getter reads path and
     * property initializers run in order.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    /**
     * This is rebuilt on each read. For "Home.OnboardingPhoneNumber" the name is
     * "OnboardingPhoneNumber" and the parent is "Home". With an empty parent, both are
     * "OnboardingPhoneNumber".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * The wrapped flow is fetched only on first access, and map { it } re-emits its values
     * unchanged.
     */
    override val continueEnabled: Flow<Boolean> by lazy { original.continueEnabled.map { it } }
    override val isLoading: Flow<Boolean> by lazy { original.isLoading.map { it } }
    override val countryCode: Flow<CountryCode> by lazy { original.countryCode.map { it } }
    override val countryDialCode: Flow<String> by lazy { original.countryDialCode.map { it } }

    override fun onPhoneNumberChanged(phoneNumber: String) {
        // The action is recorded before forwarding, so it is logged even if the wrapped handler
        // throws.
        userActionTracker.userPerformedAction(
            metadata,
            "$path.PhoneNumber",
            UserActionVerb.CHANGED
        )
        original.onPhoneNumberChanged(phoneNumber)
    }

    override fun onContinueTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Continue",
            UserActionVerb.TAPPED
        )
        original.onContinueTapped()
    }

    override fun onCountryCodeButtonTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.CountryCodeButton",
            UserActionVerb.TAPPED
        )
        original.onCountryCodeButtonTapped()
    }
}
