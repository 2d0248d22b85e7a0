package live.bunch.network

import com.google.protobuf.ByteString
import live.bunch.app.session.v2.ClientPong
import live.bunch.app.session.v2.StreamSessionUpdatesRequest
import live.bunch.network.session.SessionUpdateRequest

/** The client's answer to a server ping carries the ping's id back. */
fun SessionUpdateRequest.toProto(): StreamSessionUpdatesRequest = when (this) {
    is SessionUpdateRequest.ClientPong -> StreamSessionUpdatesRequest.newBuilder()
        .setPong(ClientPong.newBuilder().setPingId(ByteString.copyFrom(pingId.rawValue)))
        .build()
}
