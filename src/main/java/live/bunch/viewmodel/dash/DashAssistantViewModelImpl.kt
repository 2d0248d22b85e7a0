/*
 * Runs a voice prompt flow for the assistant chat. A mic gesture starts speech recognition, and a
 * mic tap stops it and sends the recognized text to the repository through a named async executor.
 * The messages flow combines the stored messages with a provisional YOU message that echoes the
 * live recognized text. That message is shown while the user is listening or while the prompt
 * request is still loading.
 */
package live.bunch.viewmodel.dash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.dash.DashMessage
import live.bunch.model.dash.DashMessageSender
import live.bunch.network.requireSuccess
import live.bunch.platform.SpeechRecognizer
import live.bunch.repository.dash.DashAssistantRepository
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class DashAssistantViewModelImpl(
    override val scope: Scope
) : DashAssistantViewModel,
    KoinScopeComponent {

    private val speechRecognizer: SpeechRecognizer by inject()
    private val dashAssistantRepository: DashAssistantRepository by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()

    /**
     * Errors thrown inside executeAsync blocks go to the fallback default error handler, and the
     * executor's loading state feeds isProcessingPrompt.
     */
    private val promptExecutor = asyncExecutorProvider.newExecutor(
        "DashAssistantViewModel.prompt",
        fallbackToDefaultErrorHandler()
    )
    /**
     * True only between a mic gesture and the next tap.
     */
    private val isPrompting = MutableStateFlow(false)

    // Recognized speech, or null while nothing non-blank has been detected
    private val currentPrompt: Flow<String?>
        get() = speechRecognizer.detectingState.map {
            (it as? SpeechRecognizer.DetectingState.Detected)
                ?.result
                ?.takeIf { prompt -> prompt.isNotBlank() }
        }

    override val messages: Flow<List<DashMessage>>
        get() = combine(
            dashAssistantRepository.getMessages(),
            isPrompting,
            isProcessingPrompt,
            currentPrompt
        ) { messages, isUserPrompting, isPromptProcessing, currentPrompt ->
            if (!isUserPrompting && !isPromptProcessing || currentPrompt == null) {
                // Because && binds tighter than ||, stored messages pass through unchanged when
                // the user is neither prompting nor loading, or when no non-blank text is
                // recognized.
                messages
            } else {
                // The repository's list is copied so that the provisional message is appended last
                // without altering the repository's list.
                val messagesWithCurrentPrompt = messages.toMutableList()

                val youMessage =
                    DashMessage(DashMessageSender.YOU, currentPrompt)
                messagesWithCurrentPrompt.add(youMessage)

                messagesWithCurrentPrompt
            }
        }

    override val isProcessingPrompt get() = promptExecutor.isLoading

    override fun onMicButtonGestured() {
        coroutineScope.launch {
            isPrompting.value = true
            speechRecognizer.startListening()
        }
    }

    override fun onMicButtonTapped() {
        coroutineScope.launch {
            speechRecognizer.stopListening()
            isPrompting.value = false

            promptExecutor.executeAsync {
                // Reads the first value after listening stops, and a null prompt sends nothing, so
                // blank speech never reaches the repository.
                currentPrompt.first()?.let { prompt ->
                    dashAssistantRepository.prompt(prompt).requireSuccess()
                }
            }
        }
    }
}
