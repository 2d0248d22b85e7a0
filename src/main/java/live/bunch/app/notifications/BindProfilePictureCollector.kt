package live.bunch.app.notifications

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture
import live.bunch.palette.components.MultilineNotificationLayout
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.DiffableProfilePicture

/**
 * A simple [FlowCollector] which maps values emitted by a source flow to
 * a single item list of [DiffableProfilePicture]s.
 *
 * @param collector An underlying collector whom mapped output values should be sent.
 * @property layout A multiline notification layout whose hash code keys the picture item.
 *
 * @see BindProfilePictureFlow
 */
internal class BindProfilePictureCollector(
    private val collector: FlowCollector<List<DiffableProfilePicture>>,
    private val layout: MultilineNotificationLayout
) : FlowCollector<Any?> {
    /**
     * Maps a profile picture value emitted by the source flow to a list of a single
     * [DiffableProfilePicture] item, or an empty list if there is no picture, and sends it
     * to the regarding collector.
     *
     * @param value An image latest value.
     */
    override suspend fun emit(value: Any?) = collector.emit(listOfNotNull(
            (value as ProfilePicture?)?.let {
                // The key comes from the layout's hash code, not from the picture, so every
                // picture bound to one layout shares a key and a new picture replaces the old item
                // instead of adding one. A non-ProfilePicture value throws a ClassCastException
                // here.
                DiffableProfilePicture(DiffableKey(layout.hashCode().toString()), it) })
    )
}
