/*
 * Wraps another edit-profile view model without changing its behaviour: each state flow re-emits
 * the wrapped model's values, and each user input is first recorded with the tracker under a
 * dotted action path, then forwarded. The screen path comes from the parent path, and metadata
 * derived from it is also handed to the wrapped model at construction if that model accepts it.
 */
package live.bunch.viewmodel.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.viewmodel.profile.EditProfileViewModel.DisplayNameError
import live.bunch.viewmodel.profile.EditProfileViewModel.UsernameError

/**
 * Wraps an [EditProfileViewModel] and reports user actions to a [UserActionTracker].
 */
class EditProfileViewModelWithMetrics(
    private val original: EditProfileViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : EditProfileViewModel, ScreenMetadataProvider {
    /**
     * With an empty parent the path is "EditProfile"; a parent of "Home" gives "Home.EditProfile".
     */
    private val path: String = if (parentPath.isEmpty()) {
        "EditProfile"
    } else {
        "$parentPath.EditProfile"
    }

    /**
     * Built anew on every read: for "Home.EditProfile" it passes "EditProfile" (last segment) then
     * "Home" (first segment); with no parent both are "EditProfile".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    /**
     * Each flow is a pass-through map, created once on first access.
     */
    override val displayName: Flow<String> by lazy {
        original.displayName.map { it }
    }

    override val username: Flow<String> by lazy {
        original.username.map { it }
    }

    override val isSaveChangesLoading: Flow<Boolean> by lazy {
        original.isSaveChangesLoading.map { it }
    }

    override val isSaveChangesEnabled: Flow<Boolean> by lazy {
        original.isSaveChangesEnabled.map { it }
    }

    override val usernameError: Flow<UsernameError?> by lazy {
        original.usernameError.map { it }
    }

    override val displayNameError: Flow<DisplayNameError?> by lazy {
        original.displayNameError.map { it }
    }

    /**
     * This block must stay below the path initializer, since reading metadata splits path.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    override fun onDisplayNameChanged(name: String) {
        // Tracking happens before delegating, so the action is recorded even if the wrapped call
        // throws.
        userActionTracker.userPerformedAction(metadata, "$path.DisplayName", UserActionVerb.CHANGED)
        original.onDisplayNameChanged(name)
    }

    override fun onUsernameChanged(username: String) {
        userActionTracker.userPerformedAction(metadata, "$path.Username", UserActionVerb.CHANGED)
        original.onUsernameChanged(username)
    }

    override fun onSaveChangesTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.SaveChanges", UserActionVerb.TAPPED)
        original.onSaveChangesTapped()
    }
}
