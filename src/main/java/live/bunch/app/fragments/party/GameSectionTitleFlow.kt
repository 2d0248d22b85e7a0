/*
 * Cold flow of section titles: each collect call routes the upstream values through a new
 * GameSectionTitleCollector, so one title is emitted per upstream value.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.unicorn.databinding.ViewPartyRoomCurrentGameBinding

/**
 * Maps the upstream game card states to their section titles.
 */
class GameSectionTitleFlow<T>(
  private val unsafeTransformInlined: Flow<T>,
  private val bindViewModelInlined: ViewPartyRoomCurrentGameBinding
) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    unsafeTransformInlined.collect(GameSectionTitleCollector<T>(collector, bindViewModelInlined))
  }
}
