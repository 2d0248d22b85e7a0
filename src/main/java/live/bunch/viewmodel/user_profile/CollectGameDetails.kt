package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import live.bunch.viewmodel.presence.UserPresenceHelper

// Body of the flatMapLatest step for the game details: emits the details of the presence's game,
// or a single null when there is no presence or it carries no game key.
internal suspend inline fun UserProfileViewModelImpl.collectGameDetails(
    collector: FlowCollector<Any?>,
    presence: UserPresenceHelper.Presence?
) {
    // A null game key and a null presence both fall through to flowOf(null), so downstream always
    // gets one emission and a combine waiting on it is never stalled.
    val flow = presence?.gameKey?.let { gamesRepository.gameDetails(it) }
        ?: flowOf(null)
    // emitAll keeps collecting until the repository flow completes; flatMapLatest cancels it when
    // a new presence arrives.
    collector.emitAll(flow)
}
