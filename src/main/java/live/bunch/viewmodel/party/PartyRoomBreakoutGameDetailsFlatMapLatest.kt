/*
 * Turns a space into the details of the game its breakout party has selected, relaying every
 * update of the games repository's flow for that game.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

import live.bunch.model.space.Space

class PartyRoomBreakoutGameDetailsFlatMapLatest(private val viewModel: PartyRoomViewModelImpl) : suspend (FlowCollector<Any?>, Space?) -> Unit {
  /**
   * A null space, breakout party, party details or selected game emits one null and returns.
   */
  override suspend operator fun invoke(collector: FlowCollector<Any?>, space: Space?) =
  collector.emitAll(
      (space?.breakoutParty?.partyDetails?.selectedGame)?.let {
      viewModel.gamesRepository.gameDetails(it.gameKey)
      } ?:flowOf(null)
  )
}
