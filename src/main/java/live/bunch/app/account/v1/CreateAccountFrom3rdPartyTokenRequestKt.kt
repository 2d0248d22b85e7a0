/*
 * Protobuf Kotlin DSL for CreateAccountFrom3rdPartyTokenRequest. The top-level function starts
 * from newBuilder, applies the block to a Dsl wrapping that builder, and builds once the block
 * returns. Every property forwards straight to the builder's getter and setter of the same name. A
 * property read in the block therefore sees whatever the block set earlier, or the builder's
 * default.
 */
package live.bunch.app.account.v1

/**
 * The dash-prefixed JvmName makes the function uncallable from Java, where newBuilder is used
 * instead.
 */
@kotlin.jvm.JvmName("-initializecreateAccountFrom3rdPartyTokenRequest")
public inline fun createAccountFrom3rdPartyTokenRequest(block: live.bunch.app.account.v1.CreateAccountFrom3rdPartyTokenRequestKt.Dsl.() -> kotlin.Unit): live.bunch.app.account.v1.CreateAccountFrom3rdPartyTokenRequest =
  live.bunch.app.account.v1.CreateAccountFrom3rdPartyTokenRequestKt.Dsl._create(live.bunch.app.account.v1.CreateAccountFrom3rdPartyTokenRequest.newBuilder()).apply { block() }._build()

/**
 * Kotlin DSL for building [CreateAccountFrom3rdPartyTokenRequest] messages.
 */
public object CreateAccountFrom3rdPartyTokenRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: live.bunch.app.account.v1.CreateAccountFrom3rdPartyTokenRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: live.bunch.app.account.v1.CreateAccountFrom3rdPartyTokenRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * PublishedApi lets the inline builder function reach this internal method from callers' code;
     * JvmSynthetic keeps it out of Java's view.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): live.bunch.app.account.v1.CreateAccountFrom3rdPartyTokenRequest = _builder.build()

    /**
     * Message-typed getters such as this one return the builder's default instance when the field
     * was never set, never null.
     */
    public var firebase: live.bunch.model.v1.FirebaseAuthToken
      @JvmName("getFirebase")
      get() = _builder.getFirebase()
      @JvmName("setFirebase")
      set(value) {
        _builder.setFirebase(value)
      }

    /**
     * Each of the three token properties forwards only to the builder's own setter of that name;
     * nothing in Dsl touches the other two.
     */
    public var snapchat: live.bunch.model.v1.SnapchatAuthToken
      @JvmName("getSnapchat")
      get() = _builder.getSnapchat()
      @JvmName("setSnapchat")
      set(value) {
        _builder.setSnapchat(value)
      }

    public var tiktok: live.bunch.model.v1.TiktokAuthToken
      @JvmName("getTiktok")
      get() = _builder.getTiktok()
      @JvmName("setTiktok")
      set(value) {
        _builder.setTiktok(value)
      }

    public var accountType: live.bunch.model.v1.AccountType
      @JvmName("getAccountType")
      get() = _builder.getAccountType()
      @JvmName("setAccountType")
      set(value) {
        _builder.setAccountType(value)
      }

    public var displayName: live.bunch.model.v1.DisplayName
      @JvmName("getDisplayName")
      get() = _builder.getDisplayName()
      @JvmName("setDisplayName")
      set(value) {
        _builder.setDisplayName(value)
      }

    /**
     * age is a plain Int passed to the builder unchanged, with no range check in the DSL.
     */
    public var age: kotlin.Int
      @JvmName("getAge")
      get() = _builder.getAge()
      @JvmName("setAge")
      set(value) {
        _builder.setAge(value)
      }

    public var device: live.bunch.model.v1.Device
      @JvmName("getDevice")
      get() = _builder.getDevice()
      @JvmName("setDevice")
      set(value) {
        _builder.setDevice(value)
      }

    public var defaultLocale: live.bunch.model.v1.Locale
      @JvmName("getDefaultLocale")
      get() = _builder.getDefaultLocale()
      @JvmName("setDefaultLocale")
      set(value) {
        _builder.setDefaultLocale(value)
      }
  }
}
