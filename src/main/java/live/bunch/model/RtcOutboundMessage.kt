/*
 * Pairs an RtcMessage with an optional recipient, encoded as protobuf fields 1 and 2.
 */
package live.bunch.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class RtcOutboundMessage(
    @ProtoNumber(1) val recipient: RtcUserId?,
    @ProtoNumber(2) val message: RtcMessage,
)
