package live.bunch.viewmodel.avatar_editor

import live.bunch.model.avatar.AvatarAppearance

// Saves the avatar whenever a new appearance is emitted.
internal class AvatarSaveOnAppearance(private val viewModel: AvatarEditorViewModelImpl) {
    suspend operator fun invoke(appearance: AvatarAppearance) {
        // The emitted appearance is ignored; every emission triggers a save with the flag set to
        // true.
        viewModel.saveAvatar(true)
    }
}
