/*
 * Turns a space and its set of active party ids into one flow of party item view models and
 * forwards everything that flow emits to the receiving collector.
 */
package live.bunch.viewmodel.activity.friends

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

import live.bunch.model.PartyId
import live.bunch.model.space.Space
import live.bunch.viewmodel.activity.SelectActivityViewModel

/**
 * Emits the combined details of all active parties, or an empty list when there are none.
 */
internal suspend fun FlowCollector<List<SelectActivityViewModel.PartyItemViewModel>>.emitActiveParties(
    partyIds: Pair<Space, Set<PartyId>>,
    viewModel: YourFriendsCarouselViewModelImpl
) {
    val (space, ids) = partyIds
    // Each id maps to the repository's details flow for that party. An empty id set skips the
    // combine and yields a single empty list instead.
    val flow = ids.map { viewModel.partyRepository.partyDetails(it) }
        .takeIf(List<*>::isNotEmpty)
        ?.let { activePartiesCombine(it.toTypedArray(), space, viewModel) }
        ?: flowOf(emptyList())
    // emitAll suspends until the chosen flow completes, so the collector keeps receiving updates
    // for as long as that flow runs.
    emitAll(flow)
}
