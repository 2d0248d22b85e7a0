package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.avatar.ComponentType
import live.bunch.network.requireSuccess

// Forwards each active ComponentType to the Unity avatar editor through
// `updateComponentTypeExecutor`, requiring the call to succeed.
internal class ComponentTypeCollector(private val viewModel: AvatarEditorViewModelImpl) :
    FlowCollector<ComponentType> {
    override suspend fun emit(value: ComponentType) {
        viewModel.updateComponentTypeExecutor.executeAsync {
            // requireSuccess turns a failed editor call into an exception inside the executor
            // rather than a silent result.
            viewModel.unityNavigationCoordinator.editor.componentTypeSelected(value).requireSuccess()
        }
    }
}
