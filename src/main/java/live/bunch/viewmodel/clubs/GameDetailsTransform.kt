package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import live.bunch.viewmodel.presence.UserPresenceHelper

class GameDetailsTransform(private val viewModel: ClubUserItemViewModelImpl) {

    /**
     * Transform user presence in such way to result with flow that yields game details for given
     * account presence. Emits null when there is no presence or no game key.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        userPresence: UserPresenceHelper.Presence?
    ) {
        // Each new presence value starts emitAll again, and the repository flow is collected until
        // it completes.
        collector.emitAll(
            flow = when (val gameKey = userPresence?.gameKey) {
                // A presence without a game key yields null instead of querying the repository.
                null -> flowOf(null)
                else -> with(viewModel) {
                    gamesRepository.gameDetails(gameKey)
                }
            }
        )
    }
}
