/*
 * Protobuf Kotlin DSL for GetChatTokenRequest. getChatTokenRequest wraps a new builder in a Dsl
 * with no properties, runs the block and builds. The message therefore comes out with every field
 * at its default.
 */
package live.bunch.app.account.v1

/**
 * A JvmName starting with a dash cannot be called from Java, which uses newBuilder instead.
 */
@kotlin.jvm.JvmName("-initializegetChatTokenRequest")
public inline fun getChatTokenRequest(block: live.bunch.app.account.v1.GetChatTokenRequestKt.Dsl.() -> kotlin.Unit): live.bunch.app.account.v1.GetChatTokenRequest =
  live.bunch.app.account.v1.GetChatTokenRequestKt.Dsl._create(live.bunch.app.account.v1.GetChatTokenRequest.newBuilder()).apply { block() }._build()

/**
 * Kotlin DSL for building [GetChatTokenRequest] messages.
 */
public object GetChatTokenRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: live.bunch.app.account.v1.GetChatTokenRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: live.bunch.app.account.v1.GetChatTokenRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): live.bunch.app.account.v1.GetChatTokenRequest = _builder.build()
  }
}
