/*
 * Forwards the message of a non-fatal crash log event to the listener and skips the call entirely
 * when the message is null.
 */
package live.bunch.bunchverse.unity

import live.bunch.bunchverse.v1.logging.log_crash.NonFatalCrashLogEvent

internal class NonFatalLogEventHandler(
    private val listener: (String) -> Unit
) : (NonFatalCrashLogEvent) -> Unit {

    override fun invoke(event: NonFatalCrashLogEvent) =
        event.message?.let {
            listener(it)
        } ?: Unit
}
