/*
 * Backs one entry in a pose picker list. Each item keeps its own pose id but shares one
 * MutableStateFlow with the other items. A tap writes the item's id into that flow, and every
 * item's isSelected re-checks against it. A null pose id stands for the Idle pose, which has no
 * icon.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.model.URL
import live.bunch.model.asset.PoseId
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class StatusProfilePoseViewModelImpl(
    override val scope: Scope,
    // Nullable because null represents the "Idle" pose.
    internal val poseId: PoseId?,
    private val selectedPoseId: MutableStateFlow<PoseId?>
) : StatusProfileViewModel.PoseItemViewModel, KoinScopeComponent {

    private val coroutineScope by inject<CoroutineScope>()

    override val diffableKey: DiffableKey
        get() = DiffableKey(poseId?.rawValue ?: "Idle")

    override val iconUrl: Flow<URL?>
        get() = flowOf(poseId?.let { URL(it.rawValue) })

    override val isSelected: Flow<Boolean>
        get() = selectedPoseId.map { it == poseId }

    override fun onItemTapped() {
        // The write is launched on the injected CoroutineScope rather than done inline on the
        // caller's thread.
        coroutineScope.launch {
            selectedPoseId.value = poseId
        }
    }
}
