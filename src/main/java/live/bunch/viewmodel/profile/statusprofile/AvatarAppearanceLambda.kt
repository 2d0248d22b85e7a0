/*
 * Coroutine body that feeds the account's avatar stream from the avatar repository into
 * AvatarAppearanceCollector, keeping the editor in step with avatar changes.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

internal class AvatarAppearanceLambda(
    private val viewModel: ViewStatusProfileViewModelImpl
) : suspend (
    @ParameterName(name = "\$this\$launch") CoroutineScope
) -> Unit {

    // Pushes every non-null avatar of the account into the Unity editor.
    override suspend operator fun invoke(
        coroutineScope: CoroutineScope
    ) {
        // collect suspends while the repository flow stays active, so this body occupies its
        // coroutine until it is cancelled or the flow completes.
        viewModel.avatarRepository.avatar(viewModel.accountId)
            .filterNotNull()
            .collect(AvatarAppearanceCollector(viewModel))
    }
}
