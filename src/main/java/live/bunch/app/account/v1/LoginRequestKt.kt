/*
 * Wraps a LoginRequest.Builder in a Kotlin DSL scope: _create wraps an existing builder, each
 * property assignment writes straight through to it, and _build finishes the message. Because
 * every property reads and writes that one builder, _build reflects all assignments made before
 * it.
 */
package live.bunch.app.account.v1

/**
 * Kotlin DSL for building [LoginRequest] messages.
 */
public object LoginRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: LoginRequest.Builder
  ) {
    public companion object {
      /**
       * Marked JvmSynthetic to hide it from Java callers, and PublishedApi so public inline
       * builder functions can call this internal factory.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: LoginRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): LoginRequest = _builder.build()

    /**
     * The getter and setter delegate to the builder, so the DSL keeps no field of its own.
     */
    public var firebase: live.bunch.model.v1.FirebaseAuthToken
      @JvmName("getFirebase")
      get() = _builder.getFirebase()
      @JvmName("setFirebase")
      set(value) {
        _builder.setFirebase(value)
      }

    public var snapchat: live.bunch.model.v1.SnapchatAuthToken
      @JvmName("getSnapchat")
      get() = _builder.getSnapchat()
      @JvmName("setSnapchat")
      set(value) {
        _builder.setSnapchat(value)
      }

    public var tiktok: live.bunch.model.v1.TiktokAuthCode
      @JvmName("getTiktok")
      get() = _builder.getTiktok()
      @JvmName("setTiktok")
      set(value) {
        _builder.setTiktok(value)
      }

    /**
     * Information about the user's device.
     */
    public var device: live.bunch.model.v1.Device
      @JvmName("getDevice")
      get() = _builder.getDevice()
      @JvmName("setDevice")
      set(value) {
        _builder.setDevice(value)
      }
  }
}
