/*
 * A callback that accepts a StartBreakoutPartyResponse and discards it, with no effect.
 */
package live.bunch.repository.space

import live.bunch.network.space.StartBreakoutPartyResponse

object StartBreakoutPartyHandlerOne : (StartBreakoutPartyResponse) -> Unit {
    override fun invoke(response: StartBreakoutPartyResponse) {}
}
