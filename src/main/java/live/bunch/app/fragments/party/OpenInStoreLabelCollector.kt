/*
 * Turns each upstream value, cast to InstallStore, into the store button label read through the
 * binding, and passes it to the downstream collector.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.utils.getString
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.InstallStore
import live.bunch.unicorn.databinding.ViewPartyRoomCurrentGameBinding

/**
 * Emits the "open in store" label for each received [InstallStore].
 */
class OpenInStoreLabelCollector<T>(
  private val unsafeFlow: FlowCollector<String>,
  private val bindViewModelInlined: ViewPartyRoomCurrentGameBinding
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // The when has no else branch, so it has to cover every InstallStore; a null value makes the
    // non-null cast throw.
    return unsafeFlow.emit((when (value.let { it as InstallStore }) {
      // APP_STORE shares the Play Store label, so every store other than SAMSUNG_STORE gets it.
      InstallStore.PLAY_STORE, InstallStore.APP_STORE ->
          bindViewModelInlined.getString(R.string.open_in_play_store)
      InstallStore.SAMSUNG_STORE ->
          bindViewModelInlined.getString(R.string.open_in_galaxy_store)
    }))
  }
}
