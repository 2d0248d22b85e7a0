/*
 * Passes a log event's message text to the listener; an event with no message is dropped.
 */
package live.bunch.bunchverse.unity

import live.bunch.bunchverse.v1.logging.log_crash.LogEvent

internal class LogEventHandler(
    private val listener: (String) -> Unit
) : (LogEvent) -> Unit {

    override fun invoke(event: LogEvent) =
        event.message?.let {
            listener(it)
        } ?: Unit
}
