/*
 * Routes Kermit log calls to a file logger, pairing each entry with the current time.
 */
package live.bunch.utils

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Severity
import live.bunch.core.BunchLogger
import live.bunch.platform.TimestampProvider

class BunchLogWriter(
    private val timestampProvider: TimestampProvider,
    private val fileWriter: BunchLogger
) : LogWriter() {

    override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
        // Text reads severity, bracketed tag, message, then a trailing space.
        fileWriter.write(
            timestampProvider.getCurrentTime() to "$severity :: [$tag] $message "
        )
    }
}
