/*
 * Wraps a GetTrendingSongsRequest builder for Kotlin DSL construction. The request has no settable
 * fields here, so the DSL only creates the wrapper and builds.
 */
package live.bunch.app.search.v1

class GetTrendingSongsRequestKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: live.bunch.app.search.v1.GetTrendingSongsRequest.Builder
    ) {
        companion object {
            /**
             * The constructor is private, so _create is the only way to get a Dsl.
             */
            fun _create(builder: live.bunch.app.search.v1.GetTrendingSongsRequest.Builder): Dsl = Dsl(builder)
        }

        fun _build(): live.bunch.app.search.v1.GetTrendingSongsRequest = _builder.build()
    }
}
