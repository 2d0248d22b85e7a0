/*
 * Wraps a CreateClubViewModel so that each user action is reported to a UserActionTracker before
 * it is forwarded, while the exposed state passes through unchanged. A dotted path built from the
 * parent path supplies both the tracked action names and the screen metadata.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class CreateClubViewModelWithMetrics(
    private val original: CreateClubViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
): CreateClubViewModel, ScreenMetadataProvider {

    /**
     * With parentPath "Home" the path is "Home.CreateClub"; an empty parentPath gives just
     * "CreateClub".
     */
    private val path = if (parentPath.isEmpty()) "CreateClub" else "$parentPath.CreateClub"
    /**
     * Rebuilt on every read from the last and first dotted segments: "Home.Settings.CreateClub"
     * gives "CreateClub" and "Home", while a path with no dot yields "CreateClub" for both.
     */
    override val metadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * Runs once at construction and shares the metadata only if the wrapped model accepts it.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    /**
     * Each delegated property is read from the wrapped model on first access only.
     */
    override val icon by lazy { original.icon.map { it } }
    override val maxNameLength by lazy { original.maxNameLength }
    override val nameError by lazy { original.nameError.map { it } }
    override val maxDescriptionLength by lazy { original.maxDescriptionLength }
    override val isLoading: Flow<Boolean> by lazy { original.isLoading.map { it } }
    override val isContinuable: Flow<Boolean> by lazy { original.isContinuable.map { it } }

    override fun onIconTapped() {
        // Tracking comes first, so the action is recorded even if the wrapped handler throws.
        userActionTracker.userPerformedAction(metadata, "$path.Icon", UserActionVerb.TAPPED)
        original.onIconTapped()
    }

    override fun onNameChanged(name: String) {
        userActionTracker.userPerformedAction(metadata, "$path.Name", UserActionVerb.CHANGED)
        original.onNameChanged(name)
    }

    override fun onDescriptionChanged(description: String) {
        userActionTracker.userPerformedAction(metadata, "$path.Description", UserActionVerb.CHANGED)
        original.onDescriptionChanged(description)
    }

    override fun onContinueTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Continue", UserActionVerb.TAPPED)
        original.onContinueTapped()
    }

}
