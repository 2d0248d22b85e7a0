/*
 * Decorates a DeepLinkContactInvitationReceivedViewModel, passing its state flows through
 * unchanged and reporting Continue and Skip taps to the UserActionTracker before delegating them.
 * A dot-separated path, the parent path plus this screen's name, names those actions and yields
 * the ScreenMetadata, which is also given to the wrapped model at construction when it accepts it.
 */
package live.bunch.viewmodel.onboarding.deep_link

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class DeepLinkContactInvitationReceivedViewModelWithMetrics(
    private val original: DeepLinkContactInvitationReceivedViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
): DeepLinkContactInvitationReceivedViewModel, ScreenMetadataProvider {

    /**
     * Built once on first access; re-emits the wrapped values unchanged.
     */
    private val contactInformationLoading: Flow<Boolean> by lazy {
        original.isContactInformationLoading().map { it }
    }

    override fun isContactInformationLoading() = contactInformationLoading

    override val contactDisplayState: Flow<DeepLinkContactInvitationReceivedViewModel.ContactDisplayState> by lazy {
        original.contactDisplayState.map { it }
    }

    private val continueButtonLoading: Flow<Boolean> by lazy {
        original.isContinueButtonLoading().map { it }
    }

    override fun isContinueButtonLoading() = continueButtonLoading

    private val continueButtonVisible: Flow<Boolean> by lazy {
        original.isContinueButtonVisible().map { it }
    }

    override fun isContinueButtonVisible() = continueButtonVisible

    private val continueButtonEnabled: Flow<Boolean> by lazy {
        original.isContinueButtonEnabled().map { it }
    }

    override fun isContinueButtonEnabled() = continueButtonEnabled

    /**
     * Declared above init, which reads metadata and so needs path already set.
     */
    private val path: String = if (parentPath.isEmpty()) "DeepLinkContactInvitationReceived" else "$parentPath.DeepLinkContactInvitationReceived"

    init {
        if(original is ScreenMetadataAware) {
            original.setMetadata(metadata)
        }
    }

    override val metadata: ScreenMetadata
        get() {
            // Parent "A.B" gives name "DeepLinkContactInvitationReceived" and entrypoint "A"; an
            // empty parent makes both the screen name.
            val name: String = path.split(".").last()
            val entrypoint: String = path.split(".").first()
            return instanceId.let { ScreenMetadata(it, name, entrypoint) }
        }

    override fun onContinueTapped() {
        // Tracked before delegating, so the tap is recorded even if the wrapped handler throws.
        userActionTracker.userPerformedAction(metadata,"$path.Continue", UserActionVerb.TAPPED)
        original.onContinueTapped()
    }

    override fun onSkipTapped() {
        userActionTracker.userPerformedAction(metadata,"$path.Skip", UserActionVerb.TAPPED)
        original.onSkipTapped()
    }


}
