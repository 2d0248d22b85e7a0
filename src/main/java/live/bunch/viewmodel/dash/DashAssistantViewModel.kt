/*
 * Contract for the assistant screen's message and prompt-processing streams, mic callbacks and
 * navigation entry.
 */
package live.bunch.viewmodel.dash

import kotlinx.coroutines.flow.Flow
import live.bunch.model.dash.DashMessage

interface DashAssistantViewModel {

    interface Navigator {
        suspend fun navigateToDashAssistant()
    }

    val messages: Flow<List<DashMessage>>

    val isProcessingPrompt: Flow<Boolean>

    fun onMicButtonTapped()

    fun onMicButtonGestured()
}
