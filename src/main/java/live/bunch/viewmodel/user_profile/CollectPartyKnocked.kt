package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.PartyDetails

// Body of the flatMapLatest step for the knocked state: follows whether the party has been knocked,
// or emits false when there is no party or it has no id.
internal suspend inline fun UserProfileViewModelImpl.collectPartyKnocked(
    collector: FlowCollector<Boolean>,
    partyDetails: PartyDetails?
) {
    // Without this fallback no value would ever be emitted for a party without an id, and combined
    // state depending on it would never update.
    val flow = partyDetails?.id?.let { partyRepository.isPartyKnocked(it) }
        ?: flowOf(false)
    collector.emitAll(flow)
}
