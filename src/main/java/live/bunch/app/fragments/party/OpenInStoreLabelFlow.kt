package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.unicorn.databinding.ViewPartyRoomCurrentGameBinding

/**
 * Maps the upstream install stores to their "open in store" labels.
 */
class OpenInStoreLabelFlow<T>(
  private val unsafeTransformInlined: Flow<T>,
  private val bindViewModelInlined: ViewPartyRoomCurrentGameBinding
) : Flow<String> {
  /**
   * The binding is only read when a value arrives, so each label is resolved at emit time, not at
   * construction.
   */
  override suspend fun collect(collector: FlowCollector<String>) {
    unsafeTransformInlined.collect(OpenInStoreLabelCollector<T>(collector, bindViewModelInlined))
  }
}
