/*
 * Backs the single "kick everyone" row. Tapping it opens a confirmation, and only a true answer
 * starts kickAllFromHome on this row's own executor. That executor's loading state is what
 * isLoading exposes, so the row can show progress while the request runs.
 */
package live.bunch.viewmodel.space.contextual_home.items

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.network.requireSuccess
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickEveryoneFromHomeViewModel

class KickEveryoneItemViewModelImpl(
    val spaceRepository: SpaceRepository,
    private val asyncExecutorProvider: AsyncExecutorProvider,
    private val confirmKickEveryoneNavigator: ConfirmKickEveryoneFromHomeViewModel.Navigator,
    private val scope: CoroutineScope,
) : ContextualHomeViewModel.HereNowSectionViewModel.KickEveryoneViewModel {
    /**
     * A constant key, since this row does not depend on any account; diffing sees it as the same
     * item every time.
     */
    override val diffableKey: DiffableKey = DiffableKey("kickEveryone")

    private val kickEveryoneExecutor =
        asyncExecutorProvider.newExecutor("Kick Everyone", fallbackToDefaultErrorHandler())

    override val isLoading: Flow<Boolean>
        get() = kickEveryoneExecutor.isLoading

    override fun onKickEveryoneTapped() {
        scope.launch {
            val confirmed =
                confirmKickEveryoneNavigator.navigateToConfirmKickEveryoneFromHome().value

            // A null or false answer from the dialog leaves everyone in place and starts no
            // request.
            if (confirmed == true) {
                kickEveryoneExecutor.executeAsync {
                    requireSuccess(spaceRepository.kickAllFromHome())
                }
            }
        }
    }
}
