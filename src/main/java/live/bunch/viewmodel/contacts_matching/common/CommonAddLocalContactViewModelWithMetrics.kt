/*
 * Wraps a CommonAddLocalContactViewModel so that every state flow passes through unchanged, while
 * each tap is first reported to the tracker as a TAPPED action and then delegated. Screen metadata
 * comes from a dot-separated path and is pushed into the wrapped instance at construction if it
 * accepts metadata.
 */
package live.bunch.viewmodel.contacts_matching.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.URL

class CommonAddLocalContactViewModelWithMetrics(
    private val original: CommonAddLocalContactViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : CommonAddLocalContactViewModel, ScreenMetadataProvider {
    /**
     * Each flow is built on first access and maps every value to itself, so it emits exactly what
     * the wrapped flow emits.
     */
    override val contactName: Flow<String> by lazy { original.contactName.map { it } }
    override val contactImageUrl: Flow<URL?> by lazy { original.contactImageUrl.map { it } }
    override val contactsOnBunchCount: Flow<Int> by lazy { original.contactsOnBunchCount.map { it } }
    override val actionStyle: Flow<CommonAddLocalContactViewModel.ActionStyle> by lazy { original.actionStyle.map { it } }

    override val isActionButtonEnabled: Flow<Boolean> by lazy { original.isActionButtonEnabled.map { it } }

    override val isActionButtonLoading: Flow<Boolean> by lazy { original.isActionButtonLoading.map { it } }

    /**
     * For example, a parent "Home" gives "Home.CommonAddLocalContact", and an empty parent gives
     * "CommonAddLocalContact".
     */
    private val path = if (parentPath.isEmpty()) "CommonAddLocalContact" else "$parentPath.CommonAddLocalContact"

    /**
     * This must stay below the path property, because the metadata getter reads path and would
     * find it uninitialized if this block ran earlier.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Rebuilt on each access; for "Home.CommonAddLocalContact" the type is "CommonAddLocalContact"
     * and the topType is "Home".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    /**
     * The tap is tracked before delegating, so it is recorded even if the wrapped handler throws.
     */
    override fun onAddTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Add",
            UserActionVerb.TAPPED
        )
        original.onAddTapped()
    }

    override fun onDismissTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Dismiss",
            UserActionVerb.TAPPED
        )
        original.onDismissTapped()
    }
}
