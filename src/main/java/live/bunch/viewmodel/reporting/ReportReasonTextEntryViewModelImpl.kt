/*
 * Keeps the latest entered text in a state flow; submit is enabled only while that text is
 * non-null and not blank, and an enabled submit produces the text as the navigation result.
 */
package live.bunch.viewmodel.reporting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import live.bunch.viewmodel.navigation.NavigationResultProducer

class ReportReasonTextEntryViewModelImpl(
  private val resultProducer: NavigationResultProducer<String>,
  private val scope: CoroutineScope
) :
  ReportReasonTextEntryViewModel {
  private val textFlow: MutableStateFlow<String?> = MutableStateFlow(null)

  override fun isSubmitEnabled(): Flow<Boolean> = textFlow.map {
    it != null && !it.isBlank()
  }

  override fun onTextChanged(text: String?) {
    textFlow.value = text
  }

  override fun onSubmitTapped() {
    // Blocks the calling thread, but first() returns at once because a StateFlow always holds a
    // current value; true here implies the text was non-null, which the !! below depends on.
    val isEnabled = runBlocking { isSubmitEnabled().first() }
    if (isEnabled) {
      resultProducer.produce(textFlow.value!!)
    }
  }

  override fun onCancelTapped() {
    resultProducer.cancel()
  }
}
