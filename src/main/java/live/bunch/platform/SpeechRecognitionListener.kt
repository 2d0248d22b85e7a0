/*
 * Turns Android recognition callbacks into state changes and haptics on the owning
 * SpeechRegonizerImpl. Readiness and the start of speech move the state to Listening and then
 * Detecting. A result, a no-match or any other error ends the session as Detected or Error.
 */
package live.bunch.platform

import android.os.Bundle
import android.speech.RecognitionListener

/**
 * Implementation of {@link RecognitionListener} for [SpeechRecognizer].
 */
internal class SpeechRecognitionListener(
    private val impl: SpeechRegonizerImpl
) : RecognitionListener {

    override fun onReadyForSpeech(bundle: Bundle) {
        impl.logger.apply { i { "onReadyForSpeech" } }
        impl.detectingState.tryEmit(SpeechRecognizer.DetectingState.Listening)
    }

    override fun onBeginningOfSpeech() {
        impl.detectingState.tryEmit(SpeechRecognizer.DetectingState.Detecting)
    }

    override fun onRmsChanged(rmsdB: Float) {}

    override fun onBufferReceived(bytes: ByteArray) {}

    override fun onEndOfSpeech() {
        impl.logger.apply { i { "onEndOfSpeech" } }
    }

    override fun onError(error: Int) {
        impl.logger.apply { i { "onError $error" } }
        // Client and busy errors leave the state unchanged. No match ends the session as Detected
        // with no text and no haptic. Any other code plays an error haptic and sets the Error
        // state.
        when (error) {
            android.speech.SpeechRecognizer.ERROR_CLIENT,
            android.speech.SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> {}
            android.speech.SpeechRecognizer.ERROR_NO_MATCH -> {
                impl.detectingState.tryEmit(SpeechRecognizer.DetectingState.Detected(null))
            }
            else -> {
                impl.hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.ERROR)
                impl.detectingState.tryEmit(SpeechRecognizer.DetectingState.Error)
            }
        }
    }

    override fun onResults(bundle: Bundle) {
        // With EXTRA_MAX_RESULTS of 1, only the first candidate is read. A missing or empty list
        // yields null, which still passes through let, so the success haptic plays and
        // Detected(null) is emitted.
        bundle
            .getStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION)
            ?.firstOrNull()
            .let { recognizedText ->
                impl.logger.apply { i { "onResults: $recognizedText" } }
                impl.hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.SUCCESS)
                impl.detectingState.tryEmit(SpeechRecognizer.DetectingState.Detected(recognizedText))
            }
    }

    override fun onPartialResults(bundle: Bundle) {}

    override fun onEvent(eventType: Int, bundle: Bundle) {}
}
