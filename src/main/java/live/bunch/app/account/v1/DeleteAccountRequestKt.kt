/*
 * Protobuf Kotlin DSL for DeleteAccountRequest. Dsl exposes no properties, so the block passed to
 * deleteAccountRequest can set nothing through it. The result is the message built from a fresh
 * builder, with every field at its default.
 */
package live.bunch.app.account.v1

@kotlin.jvm.JvmName("-initializedeleteAccountRequest")
public inline fun deleteAccountRequest(block: live.bunch.app.account.v1.DeleteAccountRequestKt.Dsl.() -> kotlin.Unit): live.bunch.app.account.v1.DeleteAccountRequest =
  live.bunch.app.account.v1.DeleteAccountRequestKt.Dsl._create(live.bunch.app.account.v1.DeleteAccountRequest.newBuilder()).apply { block() }._build()

/**
 * Kotlin DSL for building [DeleteAccountRequest] messages.
 */
public object DeleteAccountRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: live.bunch.app.account.v1.DeleteAccountRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: live.bunch.app.account.v1.DeleteAccountRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * Internal yet PublishedApi, so the inline deleteAccountRequest can call it at its call sites;
     * JvmSynthetic hides it from Java.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): live.bunch.app.account.v1.DeleteAccountRequest = _builder.build()
  }
}
