/*
 * Wraps a KaraokeVideoId.Builder so a Kotlin builder block can assign videoId with property
 * syntax. _create wraps the builder, setter calls write through to it, and _build turns it into
 * the finished KaraokeVideoId.
 */
package live.bunch.model.v1

public object KaraokeVideoIdKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: live.bunch.model.v1.KaraokeVideoId.Builder
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: live.bunch.model.v1.KaraokeVideoId.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): live.bunch.model.v1.KaraokeVideoId = _builder.build()

        /**
         * Unlike the string ids in the other files, this property holds a nested YouTubeVideoId
         * message.
         */
        public var videoId: live.bunch.model.v1.YouTubeVideoId
            @JvmName("getVideoId")
            get() = _builder.getVideoId()
            @JvmName("setVideoId")
            set(value) {
                _builder.setVideoId(value)
            }
    }
}
