/*
 * Protobuf Kotlin DSL for CheckParentalControlPinRequest. The top-level function creates a fresh
 * builder, wraps it in Dsl, runs the caller's block on it and returns the built message. Dsl's pin
 * property reads and writes the builder directly, so each assignment in the block changes the
 * message being built.
 */
package live.bunch.app.account.v1

/**
 * The JvmName begins with a dash, which Java cannot call, so Java code builds the message through
 * newBuilder instead.
 */
@kotlin.jvm.JvmName("-initializecheckParentalControlPinRequest")
public inline fun checkParentalControlPinRequest(block: live.bunch.app.account.v1.CheckParentalControlPinRequestKt.Dsl.() -> kotlin.Unit): live.bunch.app.account.v1.CheckParentalControlPinRequest =
  live.bunch.app.account.v1.CheckParentalControlPinRequestKt.Dsl._create(live.bunch.app.account.v1.CheckParentalControlPinRequest.newBuilder()).apply { block() }._build()

/**
 * Kotlin DSL for building [CheckParentalControlPinRequest] messages.
 */
public object CheckParentalControlPinRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: live.bunch.app.account.v1.CheckParentalControlPinRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: live.bunch.app.account.v1.CheckParentalControlPinRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * _create and _build are PublishedApi so the inline builder function can call them from
     * callers' code while staying internal. JvmSynthetic hides them from Java.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): live.bunch.app.account.v1.CheckParentalControlPinRequest = _builder.build()

    /**
     * Reading pin before it is set returns the builder's default instance, not null.
     */
    public var pin: live.bunch.model.v1.ParentalControlsPin
      @JvmName("getPin")
      get() = _builder.getPin()
      @JvmName("setPin")
      set(value) {
        _builder.setPin(value)
      }
  }
}
