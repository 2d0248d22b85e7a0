/*
 * Applies each avatar it receives to the Unity editor by setting that avatar's appearance.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.avatar.Avatar

internal class AvatarAppearanceCollector(
    private val viewModel: ViewStatusProfileViewModelImpl
) : FlowCollector<Avatar> {

    override suspend fun emit(value: Avatar) {
        // Only the appearance is passed on; the other fields of the avatar are not used here.
        viewModel.unityNavigationCoordinator.editor
            .setAppearance(value.appearance)
    }
}
