/*
 * Maps each emitted Boolean to a text truncation mode before forwarding it: true truncates in the
 * middle, false at the end.
 */
package live.bunch.app.fragments.party.modules

import android.text.TextUtils
import kotlinx.coroutines.flow.FlowCollector

internal class TruncateAtCollector<T>(
        private val collector: FlowCollector<TextUtils.TruncateAt>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val truncateAt = if (value as Boolean) TextUtils.TruncateAt.MIDDLE else TextUtils.TruncateAt.END

        collector.emit(truncateAt)
    }
}
