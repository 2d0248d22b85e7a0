/*
 * Wraps a LogoutRequest.Builder in a DSL scope that exposes no fields; _create wraps the builder
 * and _build returns what it builds.
 */
package live.bunch.app.account.v1

/**
 * Kotlin DSL for building [LogoutRequest] messages.
 */
public object LogoutRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: LogoutRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: LogoutRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from the wrapped builder's current state.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): LogoutRequest = _builder.build()
  }
}
