/*
 * Scoped builder for YouTubeVideoId whose only property, id, is passed straight to the wrapped
 * builder. _create wraps a builder, and _build returns the message built from its current state.
 */
package live.bunch.model.v1

object YouTubeVideoIdKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: live.bunch.model.v1.YouTubeVideoId.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: live.bunch.model.v1.YouTubeVideoId.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): live.bunch.model.v1.YouTubeVideoId = _builder.build()

    /**
     * Assigning id more than once keeps only the last value.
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
