/*
 * Wraps an EditClubViewModel so that each user action is first reported to a UserActionTracker and
 * then passed to the wrapped model. State flows and length limits pass through unchanged. Screen
 * metadata comes from a dotted path built on the parent path, and is handed to the wrapped model
 * at construction if it accepts it.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.clubs.ClubIcon

class EditClubViewModelWithMetrics(
    private val original: EditClubViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : EditClubViewModel, ScreenMetadataProvider {

    /**
     * An empty parent gives "EditClub". A parent of "Home" gives "Home.EditClub".
     */
    private val path = if(parentPath.isEmpty()) "EditClub" else "$parentPath.EditClub"

    /**
     * This must stay below the path declaration, because the metadata getter reads path during
     * init.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * This is rebuilt on each access. For "Home.Settings.EditClub" it uses "EditClub" and "Home",
     * and drops the middle segment.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )
    /**
     * Each wrapped value is read on first access. map { it } re-emits values unchanged.
     */
    override val name: Flow<String> by lazy { original.name.map { it } }
    override val clubDescription: Flow<String> by lazy { original.clubDescription.map { it } }
    override val icon: Flow<ClubIcon> by lazy { original.icon.map { it } }
    override val maxNameLength: Int by lazy { original.maxNameLength }
    override val nameError by lazy { original.nameError.map { it } }
    override val maxDescriptionLength: Int by lazy { original.maxDescriptionLength }
    override val isLoading by lazy { original.isLoading.map { it } }
    override val isContinuable by lazy { original.isContinuable.map { it } }

    /**
     * The action is tracked before forwarding, so it is recorded even if the wrapped handler
     * throws.
     */
    override fun onIconTapped() {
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
