/*
 * A StartHomeSpaceInstanceResponse callback whose body ignores the response and does nothing.
 */
package live.bunch.repository.space

import live.bunch.network.space.StartHomeSpaceInstanceResponse

object StartHomeSpaceHandler : (StartHomeSpaceInstanceResponse) -> Unit {
    override fun invoke(response: StartHomeSpaceInstanceResponse) {}
}
