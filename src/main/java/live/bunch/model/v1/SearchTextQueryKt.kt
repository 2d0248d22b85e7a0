/*
 * Builds a SearchTextQuery from a Kotlin lambda. searchTextQuery wraps a new builder in a Dsl,
 * runs the block with that Dsl as its receiver so text can be assigned, and then returns the
 * result of _build.
 */
package live.bunch.model.v1

object SearchTextQueryKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: live.bunch.model.v1.SearchTextQuery.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: live.bunch.model.v1.SearchTextQuery.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): live.bunch.model.v1.SearchTextQuery = _builder.build()

    public var text: kotlin.String
      @JvmName("getText")
      get() = _builder.getText()
      @JvmName("setText")
      set(value) {
        _builder.setText(value)
      }
  }
}

/**
 * The leading dash makes this name invalid as a Java identifier, which keeps this inline builder
 * out of Java's reach. The block runs exactly once before the message is built.
 */
@kotlin.jvm.JvmName("-initializesearchTextQuery")
public inline fun searchTextQuery(block: live.bunch.model.v1.SearchTextQueryKt.Dsl.() -> kotlin.Unit): live.bunch.model.v1.SearchTextQuery =
  live.bunch.model.v1.SearchTextQueryKt.Dsl._create(live.bunch.model.v1.SearchTextQuery.newBuilder()).apply { block() }._build()
