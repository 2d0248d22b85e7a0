/*
 * Contract for a speech recognizer that is started and stopped through suspend calls, while its
 * progress is observed as a Flow of DetectingState values.
 */
package live.bunch.platform

import kotlinx.coroutines.flow.Flow

interface SpeechRecognizer {
    val detectingState: Flow<DetectingState>

    suspend fun startListening()

    suspend fun stopListening()

    /**
     * Detected carries a nullable result, so a finished recognition may report no text.
     */
    sealed class DetectingState {
        data object Idle : DetectingState()

        /**
         * Starting speech recognition.
         */
        data object Starting : DetectingState()

        /**
         * Listening to user input.
         */
        data object Listening : DetectingState()

        data object Detecting : DetectingState()

        /**
         * Speech has been recognised.
         */
        data class Detected(val result: String?) : DetectingState()

        /**
         * An error has occurred.
         */
        data object Error : DetectingState()
    }
}
