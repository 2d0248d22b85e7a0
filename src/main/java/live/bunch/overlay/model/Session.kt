/*
 * Tracks one session's timing and end-of-session flags; start() and end() stamp wall-clock time,
 * and reset() returns everything to defaults for reuse.
 */
package live.bunch.overlay.model

class Session {
    private var _startTimeMs: Long = 0
    private var _endTimeMs: Long = 0

    val startTimeMs: Long
        get() = _startTimeMs

    val endTimeMs: Long
        get() = _endTimeMs

    var game: GameInfo? = null
    var swippedToDimiss = false
    var pressedEndCall = false
    var openedBunch = false
    var closedBunch = false

    fun start() {
        _startTimeMs = System.currentTimeMillis()
    }

    fun end() {
        _endTimeMs = System.currentTimeMillis()
    }

    fun durationMs(): Long {
        // A zero start means not started and gives 0; a zero end means still running, measured to
        // now; e.g. start 1000, end 4000 gives 3000.
        return when {
            _startTimeMs <= 0 -> 0
            _endTimeMs <= 0 -> System.currentTimeMillis() - _startTimeMs
            else -> _endTimeMs - _startTimeMs
        }
    }

    fun reset() {
        _startTimeMs = 0
        _endTimeMs = 0
        game = null
        swippedToDimiss = false
        pressedEndCall = false
        openedBunch = false
        closedBunch = false
    }
}
