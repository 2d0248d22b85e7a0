/*
 * Wraps an EmoteId.Builder so a Kotlin builder block can set the id with property syntax. _create
 * wraps the builder first, assignments go straight into it, and _build is called last to produce
 * the finished message.
 */
package live.bunch.model.v1

public object EmoteIdKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: live.bunch.model.v1.EmoteId.Builder
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: live.bunch.model.v1.EmoteId.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): live.bunch.model.v1.EmoteId = _builder.build()

        /**
         * The Dsl holds no copy of the id; each read or write goes to the wrapped builder.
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
