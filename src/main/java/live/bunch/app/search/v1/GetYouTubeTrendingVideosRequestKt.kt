/*
 * Wraps the trending-videos request builder in a Kotlin DSL. _create puts a builder inside the
 * wrapper, and _build turns it into the request. This DSL exposes no setters, so it adds no field
 * values of its own.
 */
package live.bunch.app.search.v1

object GetYouTubeTrendingVideosRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: live.bunch.app.search.v1.GetYouTubeTrendingVideosRequest.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: live.bunch.app.search.v1.GetYouTubeTrendingVideosRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): live.bunch.app.search.v1.GetYouTubeTrendingVideosRequest = _builder.build()
  }
}
