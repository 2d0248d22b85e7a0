/*
 * Builds GetParentalControlsRequest messages through a DSL: a new builder is wrapped in Dsl, the
 * caller's block runs on it, and _build produces the message. With no setters on Dsl, the block
 * changes nothing.
 */
package live.bunch.app.account.v1

@kotlin.jvm.JvmName("-initializegetParentalControlsRequest")
public inline fun getParentalControlsRequest(block: live.bunch.app.account.v1.GetParentalControlsRequestKt.Dsl.() -> kotlin.Unit): live.bunch.app.account.v1.GetParentalControlsRequest =
  live.bunch.app.account.v1.GetParentalControlsRequestKt.Dsl._create(live.bunch.app.account.v1.GetParentalControlsRequest.newBuilder()).apply { block() }._build()

/**
 * Kotlin DSL for building [GetParentalControlsRequest] messages.
 */
public object GetParentalControlsRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: live.bunch.app.account.v1.GetParentalControlsRequest.Builder
  ) {
    public companion object {
      /**
       * PublishedApi is needed because the public inline function inlines this internal call into
       * its callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: live.bunch.app.account.v1.GetParentalControlsRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): live.bunch.app.account.v1.GetParentalControlsRequest = _builder.build()
  }
}
