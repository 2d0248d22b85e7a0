/*
 * A second StartBreakoutPartyResponse callback that likewise ignores its argument entirely.
 */
package live.bunch.repository.space

import live.bunch.network.space.StartBreakoutPartyResponse

object StartBreakoutPartyHandlerTwo : (StartBreakoutPartyResponse) -> Unit {
    override fun invoke(response: StartBreakoutPartyResponse) {}
}
