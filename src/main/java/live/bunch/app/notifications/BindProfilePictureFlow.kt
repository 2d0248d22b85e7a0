package live.bunch.app.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.palette.components.MultilineNotificationLayout
import live.bunch.viewmodel.profile.DiffableProfilePicture

/**
 * A flow which provides an updating list of [DiffableProfilePicture] items for
 * a multiline notification thumbnail.
 *
 * @param source An image source.
 * @param layout A multiline layout whose hash code keys the picture items.
 *
 * @see DiffableProfilePicture
 */
class BindProfilePictureFlow(
    private val source: Flow<Any?>,
    private val layout: MultilineNotificationLayout
) : Flow<List<DiffableProfilePicture>> {
    /**
     * Maps profile picture items emitted by the source.
     *
     * @param collector A collector of the mapped picture lists.
     */
    override suspend fun collect(collector: FlowCollector<List<DiffableProfilePicture>>) =
            source.collect(BindProfilePictureCollector(collector, layout))
}
