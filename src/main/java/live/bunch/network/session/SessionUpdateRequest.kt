/*
 * Messages a client sends to update its session; ClientPong answers a ping by its id.
 */
package live.bunch.network.session

import live.bunch.model.PingId

sealed class SessionUpdateRequest {

    data class ClientPong(
        val pingId: PingId
    ) : SessionUpdateRequest()

}
