/*
 * Lets a Kotlin builder block fill a PoseId by assigning id as a property. _create wraps the
 * builder, each assignment goes into it, and _build then produces the immutable PoseId.
 */
package live.bunch.model.v1

public object PoseIdKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: live.bunch.model.v1.PoseId.Builder
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: live.bunch.model.v1.PoseId.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): live.bunch.model.v1.PoseId = _builder.build()

        /**
         * Nothing is cached here, so a read always shows the builder's current value.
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
