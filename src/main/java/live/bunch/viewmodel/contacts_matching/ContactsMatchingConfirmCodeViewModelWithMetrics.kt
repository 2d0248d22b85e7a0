/*
 * Wraps a ContactsMatchingConfirmCodeViewModel so that each code edit and cancel tap is reported
 * to the UserActionTracker before being passed on, while code length and the state flows pass
 * through unchanged. A dotted path built from the parent path names the screen and its controls.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ContactsMatchingConfirmCodeViewModelWithMetrics(
    private val original: ContactsMatchingConfirmCodeViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ContactsMatchingConfirmCodeViewModel, ScreenMetadataProvider {
    /**
     * For example, parentPath "Home" gives "Home.ContactsMatchingConfirmCode", and an empty one
     * gives "ContactsMatchingConfirmCode" with no leading dot.
     */
    private val path = if (parentPath.isEmpty()) "ContactsMatchingConfirmCode" else "$parentPath.ContactsMatchingConfirmCode"

    init {
        (original as? ScreenMetadataAware)?.let { it.metadata = metadata }
    }

    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    override val phoneNumber: Flow<String> by lazy {
        original.phoneNumber
            .map {
                it
            }
    }

    override val codeLength: Int by lazy {
        original.codeLength
    }

    override val code: Flow<String> by lazy {
        original.code
            .map {
                it
            }
    }

    override val isVerifyingCode: Flow<Boolean> by lazy {
        original.isVerifyingCode
            .map {
                it
            }
    }

    override val isSendingCode: Flow<Boolean> by lazy {
        original.isSendingCode
            .map {
                it
            }
    }

    override fun onConfirmCodeChanged(code: String) {
        // Tracking runs before delegation, so the action is recorded even if the wrapped handler
        // throws.
        userActionTracker.userPerformedAction(
            metadata,
            "$path.ConfirmCode",
            UserActionVerb.CHANGED
        )

        original.onConfirmCodeChanged(code)
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Cancel",
            UserActionVerb.TAPPED
        )

        original.onCancelTapped()
    }
}
