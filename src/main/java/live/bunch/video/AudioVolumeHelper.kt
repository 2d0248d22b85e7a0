package live.bunch.video

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * Defines how to adjust the audio volume received from Agora.
 *
 * @param speakingVolume How much volume Agora should receive until speaking is detected.
 */
internal class AudioVolumeHelper(
    private val speakingVolume: Int,
    private val timeSource: TimeSource
) {

    // Constructor with the default monotonic time source
    constructor(speakingVolume: Int) : this(speakingVolume, TimeSource.Monotonic)

    /**
     * The time mark lets the timeout count from when the volume arrived, not from when it is
     * collected.
     */
    private data class VolumeIndication(
        val time: TimeMark,
        val volume: Int
    )

    // In order to reset the state based on time, manually track the latest volume received by Agora.
    private val agoraVolume = MutableStateFlow(
        VolumeIndication(
            time = timeSource.markNow(),
            volume = 0
        )
    )

    /**
     * Transform the volume received from Agora.
     * * The latest volume is emitted while it is less than 2 seconds old.
     * * If no newer event is received within the 2 second period, it falls back to zero.
     */
    private val adjustedVolume = agoraVolume.transformLatest { latest ->
        emitAll(
            flow {
                // Remaining lifetime of the latest reading, e.g. a reading 500 ms old leaves 1.5
                // s.
                val delta = 2000.milliseconds - latest.time.elapsedNow()
                // A reading already older than two seconds is skipped and only the zero fallback
                // is emitted.
                if (delta > 0.seconds) {
                    emit(latest.volume) // Emit volume only if timer didn't expire at the time of latest event.
                }

                // A negative delta makes the delay return immediately. A newer value cancels this
                // wait via transformLatest.
                delay(delta)
                emit(0)
            }
        )
    }.distinctUntilChanged()


    /**
     * The current volume relative to the minimum volume to be considered speaking.
     * If the user is speaking, the returned [Flow] will return values greater than or equal to 1.0
     * and if the speaking stops, it will return a zero.
     */
    val relativeAdjustedVolume = adjustedVolume.map { volume ->
        volume.toDouble() / speakingVolume.toDouble()
    }

    /**
     * Whether speaking was detected from the flow of volume indicator.
     */
    val isSpeaking = relativeAdjustedVolume
        .map { volume ->
            volume >= 1
        }
        .distinctUntilChanged()

    // Zero volumes are ignored; the 2 second timeout resets the volume instead.
    fun onAgoraVolumeReceived(volume: Int) {
        // Zero never refreshes the timestamp, so silence is detected only by the two second
        // timeout.
        if (volume == 0) {
            return
        }

        agoraVolume.value = VolumeIndication(
            time = timeSource.markNow(),
            volume = volume
        )
    }

    private companion object
}
