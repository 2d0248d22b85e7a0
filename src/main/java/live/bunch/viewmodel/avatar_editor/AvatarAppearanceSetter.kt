package live.bunch.viewmodel.avatar_editor

import live.bunch.model.avatar.AvatarAppearance

// Passes the given avatar appearance on to the Unity avatar editor.
internal class AvatarAppearanceSetter(private val viewModel: AvatarEditorViewModelImpl) {
    suspend operator fun invoke(appearance: AvatarAppearance) {
        // Suspends until the editor call returns.
        viewModel.unityNavigationCoordinator.editor.setAppearance(appearance)
    }
}
