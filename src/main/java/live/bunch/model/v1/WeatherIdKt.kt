/*
 * Wraps a WeatherId.Builder so a Kotlin builder block can assign the id as a property. _create
 * wraps the builder first, assignments pass straight into it, and _build is called last to yield
 * the WeatherId message.
 */
package live.bunch.model.v1

public object WeatherIdKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: live.bunch.model.v1.WeatherId.Builder
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: live.bunch.model.v1.WeatherId.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): live.bunch.model.v1.WeatherId = _builder.build()

        /**
         * Reads and writes forward directly to the builder, so the two can never disagree.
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
