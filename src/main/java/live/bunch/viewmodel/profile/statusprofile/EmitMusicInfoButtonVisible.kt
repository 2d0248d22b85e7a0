/*
 * Emits the visibility values that MusicInfoButtonVisibleFlow derives from the account's activity
 * updates when hideMusicInfoButton is true, or a single false otherwise.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

 suspend fun FlowCollector<Boolean>.emitMusicInfoButtonVisible(
    viewModel: StatusProfileViewModelImpl,
    hideMusicInfoButton: Boolean,
) {
    emitAll(
        if (hideMusicInfoButton) {
            MusicInfoButtonVisibleFlow(viewModel.accountRepository.profileActivityUpdate)
        } else {
            flowOf(false)
        }
    )
}
