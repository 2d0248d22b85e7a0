/*
 * Builds GetContactInformationPresenceRequest messages with a Kotlin DSL: the top-level function
 * wraps a fresh builder in Dsl, runs the caller's block on it, then builds. Dsl offers no setters,
 * so each call yields a message from an untouched builder.
 */
package live.bunch.app.account.v1

/**
 * The JvmName starts with a hyphen, which is not a legal Java identifier, so only Kotlin code can
 * call this function.
 */
@kotlin.jvm.JvmName("-initializegetContactInformationPresenceRequest")
public inline fun getContactInformationPresenceRequest(block: live.bunch.app.account.v1.GetContactInformationPresenceRequestKt.Dsl.() -> kotlin.Unit): live.bunch.app.account.v1.GetContactInformationPresenceRequest =
  live.bunch.app.account.v1.GetContactInformationPresenceRequestKt.Dsl._create(live.bunch.app.account.v1.GetContactInformationPresenceRequest.newBuilder()).apply { block() }._build()

/**
 * Kotlin DSL for building [GetContactInformationPresenceRequest] messages.
 */
public object GetContactInformationPresenceRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: live.bunch.app.account.v1.GetContactInformationPresenceRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: live.bunch.app.account.v1.GetContactInformationPresenceRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * PublishedApi lets the public inline function above call this internal member once the block
     * has run.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): live.bunch.app.account.v1.GetContactInformationPresenceRequest = _builder.build()
  }
}
