/*
 * Wraps a SetVerifiedPhoneNumberRequest builder so callers can set fields with property syntax.
 * _create wraps a builder, the firebase property writes straight into it, and _build turns the
 * builder's current state into the finished message.
 */
package live.bunch.app.account.v1

object SetVerifiedPhoneNumberRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: live.bunch.app.account.v1.SetVerifiedPhoneNumberRequest.Builder
  ) {
    /**
     * The constructor is private, so _create is the only way to get a Dsl; PublishedApi lets
     * public inline functions call this internal factory.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: live.bunch.app.account.v1.SetVerifiedPhoneNumberRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * Only values assigned before this call appear in the returned message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): live.bunch.app.account.v1.SetVerifiedPhoneNumberRequest = _builder.build()

    /**
     * No value is stored here; both get and set go to the wrapped builder.
     */
    var firebase: live.bunch.model.v1.FirebaseAuthToken
      @JvmName("getFirebase")
      get() = _builder.getFirebase()
      @JvmName("setFirebase")
      set(value) {
        _builder.setFirebase(value)
      }
  }
}
