/*
 * Wraps the YouTube search request builder in a Kotlin DSL. Its only setter, setQuery, writes
 * straight into that builder. _create wraps a builder, and _build turns it into the request once
 * the DSL block has run.
 */
package live.bunch.app.search.v1

object SearchYouTubeVideoRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: live.bunch.app.search.v1.SearchYouTubeVideoRequest.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: live.bunch.app.search.v1.SearchYouTubeVideoRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): live.bunch.app.search.v1.SearchYouTubeVideoRequest = _builder.build()

    /**
     * Sets the query to search YouTube for.
     */
    fun setQuery(value: live.bunch.model.v1.SearchTextQuery) {
      // Calling this a second time replaces the earlier query.
      _builder.setQuery(value)
    }
  }
}
