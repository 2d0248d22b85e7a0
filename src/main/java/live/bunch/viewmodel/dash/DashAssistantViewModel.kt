/*
 * Contract for the assistant screen's message and prompt-processing streams, mic callbacks and
 * navigation entry.
 */
package live.bunch.viewmodel.dash

import kotlinx.coroutines.flow.Flow

interface DashAssistantViewModel {

    interface Navigator {
        suspend fun navigateToDashAssistant()
    }

    val messages: Flow<*>

    val isProcessingPrompt: Flow<*>

    fun onMicButtonTapped()

    fun onMicButtonGestured()
}
