/*
 * Builds a GetAccountBalanceRequest through a Kotlin DSL. The inline function starts a new builder
 * and wraps it in Dsl through _create. It then runs the caller's block with Dsl as receiver and
 * turns the builder into the message through _build.
 */
package live.bunch.app.store.v1

@kotlin.jvm.JvmName("-initializegetAccountBalanceRequest")
public inline fun getAccountBalanceRequest(block: live.bunch.app.store.v1.GetAccountBalanceRequestKt.Dsl.() -> kotlin.Unit): live.bunch.app.store.v1.GetAccountBalanceRequest =
  live.bunch.app.store.v1.GetAccountBalanceRequestKt.Dsl._create(live.bunch.app.store.v1.GetAccountBalanceRequest.newBuilder()).apply { block() }._build()

object GetAccountBalanceRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: live.bunch.app.store.v1.GetAccountBalanceRequest.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline function reach this internal factory once its body is
       * inlined into callers in other modules.
       */
      @kotlin.jvm.JvmSynthetic
      @PublishedApi
      internal fun _create(builder: live.bunch.app.store.v1.GetAccountBalanceRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @PublishedApi
    internal fun _build(): live.bunch.app.store.v1.GetAccountBalanceRequest = _builder.build()
  }
}
