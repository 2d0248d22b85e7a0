/*
 * Offers a Kotlin DSL for building RefreshRTCTokenRequest. The top-level function creates a new
 * builder, wraps it in Dsl, runs the caller's block on it, and then builds the message.
 */
package live.bunch.app.space.v1

@kotlin.jvm.JvmName("-initializerefreshRTCTokenRequest")
public inline fun refreshRTCTokenRequest(block: live.bunch.app.space.v1.RefreshRTCTokenRequestKt.Dsl.() -> kotlin.Unit): live.bunch.app.space.v1.RefreshRTCTokenRequest =
  live.bunch.app.space.v1.RefreshRTCTokenRequestKt.Dsl._create(live.bunch.app.space.v1.RefreshRTCTokenRequest.newBuilder()).apply { block() }._build()

class RefreshRTCTokenRequestKt {
  // Because the constructor is private, Dsl instances come only from _create. ProtoDslMarker stops
  // nested blocks from implicitly reaching an outer Dsl receiver.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: live.bunch.app.space.v1.RefreshRTCTokenRequest.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline builder function call this internal factory.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: live.bunch.app.space.v1.RefreshRTCTokenRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): live.bunch.app.space.v1.RefreshRTCTokenRequest = _builder.build()
  }
}
