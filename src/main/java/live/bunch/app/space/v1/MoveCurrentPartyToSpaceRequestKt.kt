/*
 * DSL wrapper over a MoveCurrentPartyToSpaceRequest builder. It sets which party moves and to
 * which destination space before _build creates the request.
 */
package live.bunch.app.space.v1

import live.bunch.model.v1.PartyId
import live.bunch.model.v1.SpaceId

class MoveCurrentPartyToSpaceRequestKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: live.bunch.app.space.v1.MoveCurrentPartyToSpaceRequest.Builder
    ) {
        companion object {
            fun _create(builder: live.bunch.app.space.v1.MoveCurrentPartyToSpaceRequest.Builder): Dsl =
                Dsl(builder)
        }
        /**
         * Each setter writes straight into the shared builder. Values set before _build appear in
         * the result, and a repeated setter call overrides the earlier value.
         */
        fun _build(): live.bunch.app.space.v1.MoveCurrentPartyToSpaceRequest = _builder.build()

        fun setPartyId(value: PartyId) {
            _builder.setPartyId(value)
        }

        fun setDestinationSpaceId(value: SpaceId) {
            _builder.setDestinationSpaceId(value)
        }
    }
}
