/*
 * DSL wrapper over a JoinSpaceInstanceByGameKeyRequest builder. Callers get a Dsl from _create,
 * set the game key, then call _build to get the immutable request.
 */
package live.bunch.app.space.v1

import live.bunch.model.v1.GameKey

class JoinSpaceInstanceByGameKeyRequestKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: live.bunch.app.space.v1.JoinSpaceInstanceByGameKeyRequest.Builder
    ) {
        companion object {
            fun _create(builder: live.bunch.app.space.v1.JoinSpaceInstanceByGameKeyRequest.Builder): Dsl =
                Dsl(builder)
        }
        /**
         * Builds from the wrapped builder as it stands. Without a setGameKey call, the game key
         * field is left unset.
         */
        fun _build(): live.bunch.app.space.v1.JoinSpaceInstanceByGameKeyRequest = _builder.build()

        fun setGameKey(value: GameKey) {
            _builder.setGameKey(value)
        }
    }
}
