/*
 * Kotlin DSL wrapper around a SearchSongsRequest builder. _create wraps a builder, setQuery writes
 * the query into it, and _build produces the immutable request.
 */
package live.bunch.app.search.v1

import live.bunch.model.v1.SearchTextQuery

class SearchSongsRequestKt {

    @OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: SearchSongsRequest.Builder
    ) {
        companion object {
            fun _create(builder: SearchSongsRequest.Builder): Dsl =
                Dsl(builder)
        }

        fun _build(): SearchSongsRequest = _builder.build()

        /**
         * Writes straight into the builder, so a second call replaces the earlier query.
         */
        fun setQuery(value: SearchTextQuery) {
            _builder.setQuery(value)
        }
    }
}
