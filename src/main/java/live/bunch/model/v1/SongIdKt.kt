/*
 * Wraps a SongId.Builder for a Kotlin builder block. _create wraps the builder, setting id writes
 * straight into it, and _build is the last step, returning the built SongId.
 */
package live.bunch.model.v1

public object SongIdKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: live.bunch.model.v1.SongId.Builder
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: live.bunch.model.v1.SongId.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): live.bunch.model.v1.SongId = _builder.build()

        /**
         * Getter and setter both delegate to the builder, so the Dsl itself holds no state.
         */
        public var id: kotlin.String
            @JvmName("getId")
            get() = _builder.getId()
            @JvmName("setId")
            set(value) {
                _builder.setId(value)
            }
    }
}
