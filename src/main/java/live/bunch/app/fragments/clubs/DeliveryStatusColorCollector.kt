/*
 * Turns each delivery status from the upstream flow into a resolved color integer and emits it to
 * the wrapped downstream collector, one color per status.
 */
package live.bunch.app.fragments.clubs

import android.content.Context
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.chat.ChatMessageDeliveryStatus

class DeliveryStatusColorCollector(
    private val collector: FlowCollector<Int>,
    private val fragment: ClubDetailsFragment
) : FlowCollector<ChatMessageDeliveryStatus?> {

    override suspend fun emit(value: ChatMessageDeliveryStatus?) {
        // The context is fetched on every emit, so an emit after the fragment detaches makes
        // requireContext throw.
        val context: Context = fragment.requireContext()
        collector.emit(
            ContextCompat.getColor(
                context,
                when (value) {
                    // Both upload states share grey, and a null status falls through to white.
                    ChatMessageDeliveryStatus.UPLOADING,
                    ChatMessageDeliveryStatus.UPLOADED -> R.color.anchor_grey

                    ChatMessageDeliveryStatus.PERMANENT_ERROR -> R.color.iris_purple

                    ChatMessageDeliveryStatus.TEMPORARY_ERROR -> R.color.rose_red

                    null -> R.color.white
                }
            )
        )
    }
}
