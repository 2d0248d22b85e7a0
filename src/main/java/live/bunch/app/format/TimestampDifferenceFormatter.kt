/*
 * Contract for describing a reference timestamp relative to a current one.
 */
package live.bunch.app.format

import live.bunch.model.Timestamp

interface TimestampDifferenceFormatter {
    fun format(reference: Timestamp, current: Timestamp): String
}
