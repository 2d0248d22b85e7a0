/*
 * A callback that makes the party room fragment update its YouTube rendering each time it is
 * invoked.
 */
package live.bunch.app.fragments.party

class PartyRoomFragmentYouTubeRendering(
    private val receiver: PartyRoomFragment
) : () -> Unit {
    override fun invoke() {
        receiver.updateYouTubeRendering()
    }
}
