package live.bunch.app.fragments.party.modules

import android.text.TextUtils
import kotlinx.coroutines.flow.FlowCollector

class TruncateAtCollector(private val downstream: FlowCollector<TextUtils.TruncateAt>) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // True ellipsizes the middle of the text, false the end.
        val truncateAt = if (value) TextUtils.TruncateAt.MIDDLE else TextUtils.TruncateAt.END
        downstream.emit(truncateAt)
    }

}
