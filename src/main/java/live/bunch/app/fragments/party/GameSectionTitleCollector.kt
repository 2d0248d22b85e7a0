/*
 * Turns each upstream value, cast to GameCardState, into a section title read through the binding
 * and passes it downstream; GameSectionTitleFlow makes one per collection.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.utils.getString
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.ViewPartyRoomCurrentGameBinding
import live.bunch.viewmodel.party.GameCardState

/**
 * Emits the section title for each received [GameCardState].
 */
class GameSectionTitleCollector<T>(
  private val unsafeFlow: FlowCollector<String>,
  private val bindViewModelInlined: ViewPartyRoomCurrentGameBinding
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // A null value or one that is not a GameCardState makes this cast throw.
    return unsafeFlow.emit((when (value.let { it as GameCardState }) {
      // Only WATCH_TOGETHER gets the other-activities title; every other state, e.g.
      // DOWNLOAD_GAME, gets the launch-game title.
      GameCardState.WATCH_TOGETHER ->
          bindViewModelInlined.getString(R.string.other_activities_section_title)
      else -> bindViewModelInlined.getString(R.string.launch_game_title)
    }))
  }
}
