/*
 * Wraps another ContactsMatchingPhoneNumberViewModel so each handler first reports a tapped or
 * changed action to the UserActionTracker, then forwards the call, while flows pass through
 * unchanged. A dotted path names the screen and its controls, and metadata derived from it is
 * pushed into the wrapped model at construction.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.CountryCode

@Suppress(
    "MemberVisibilityCanBePrivate",
    "unused"
)
class ContactsMatchingPhoneNumberViewModelWithMetrics(
    private val original: ContactsMatchingPhoneNumberViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ContactsMatchingPhoneNumberViewModel, ScreenMetadataProvider
{
    // With an empty parentPath the path is just the screen name; with "Home" it is
    // "Home.ContactsMatchingPhoneNumber".
    private val path: String = if (parentPath.isEmpty()) "ContactsMatchingPhoneNumber" else "$parentPath.ContactsMatchingPhoneNumber"

    init {
        // This must run after path is set, since metadata reads it; a wrapped model that is not
        // ScreenMetadataAware gets no metadata.
        val aware = original as? ScreenMetadataAware
        aware?.setMetadata(metadata)
    }

    // Rebuilt on each read: "Home.ContactsMatchingPhoneNumber" gives name
    // "ContactsMatchingPhoneNumber" and "Home"; without a parent both are the screen name.
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    override val isNextEnabled: Flow<Boolean> by lazy { original.isNextEnabled.map { it } }

    override val isLoading: Flow<Boolean> by lazy { original.isLoading.map { it } }

    override val countryCode: Flow<CountryCode> by lazy { original.countryCode.map { it } }

    override val countryDialCode: Flow<String> by lazy { original.countryDialCode.map { it } }

    override fun onCountryCodeButtonTapped() {
        // The action is recorded before delegating, so it is tracked even if the wrapped handler
        // throws.
        userActionTracker.userPerformedAction(metadata, "${path}.CountryCodeButton", UserActionVerb.TAPPED)
        original.onCountryCodeButtonTapped()
    }

    override fun onPhoneNumberChanged(phoneNumber: String) {
        userActionTracker.userPerformedAction(metadata, "${path}.PhoneNumber", UserActionVerb.CHANGED)
        original.onPhoneNumberChanged(phoneNumber)
    }

    override fun onNextTapped() {
        userActionTracker.userPerformedAction(metadata, "${path}.Next", UserActionVerb.TAPPED)
        original.onNextTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(metadata, "${path}.Cancel", UserActionVerb.TAPPED)
        original.onCancelTapped()
    }
}
