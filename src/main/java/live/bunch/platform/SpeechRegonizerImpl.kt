/*
 * Wraps the Android speech recognizer behind the SpeechRecognizer interface and reports progress
 * through a state flow. startListening sets the state to Starting, plays a tap haptic and starts a
 * session. The callbacks in SpeechRecognitionListener then move the state through Listening and
 * Detecting to Detected or Error. The logger, haptic producer and state flow are shared with that
 * listener.
 */
package live.bunch.platform

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import co.touchlab.kermit.Logger
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import live.bunch.platform.HapticFeedbackProducer.HapticFeedbackType
import live.bunch.platform.SpeechRecognizer.DetectingState

class SpeechRegonizerImpl(
    private val context: Context,
    internal val hapticFeedbackProducer: HapticFeedbackProducer,
) : SpeechRecognizer {
    internal val logger = Logger.withTag("SpeechRecognizer")

    /**
     * Created on first use, so the platform recognizer and its listener exist only once listening
     * is started or stopped.
     */
    private val speechRecognizer by lazy {
        android.speech.SpeechRecognizer.createSpeechRecognizer(context).apply {
            setRecognitionListener(SpeechRecognitionListener(this@SpeechRegonizerImpl))
        }
    }

    override val detectingState = MutableStateFlow<DetectingState>(DetectingState.Idle)

    override suspend fun startListening() {
        logger.i { "startListening" }
        // Drops any session still running before the new one starts.
        speechRecognizer.cancel()
        detectingState.emit(DetectingState.Starting)
        hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackType.BUTTON_TAP)
        speechRecognizer.startListening(createStartListeningIntent())
    }

    override suspend fun stopListening() {
        logger.i { "stopListening" }
        speechRecognizer.stopListening()
    }

    private fun createStartListeningIntent() =
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            .putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
            .putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.packageName)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
}
