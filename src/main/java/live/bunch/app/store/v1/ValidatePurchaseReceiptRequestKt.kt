/*
 * Builds and copies ValidatePurchaseReceiptRequest messages with a Kotlin DSL over the protobuf
 * builder. A fresh builder, or one made from an existing message, is wrapped by Dsl._create, then
 * edited by the caller's block, then turned into a message by _build. The sku and playStoreReceipt
 * properties pass reads and writes straight to the builder. playStoreReceiptOrNull turns an unset
 * receipt into null.
 */
package live.bunch.app.store.v1

import live.bunch.model.v1.GooglePlayStoreReceipt

/**
 * The hyphen in this JvmName keeps the function out of reach of Java source while Kotlin callers
 * use it normally.
 */
@kotlin.jvm.JvmName("-initializevalidatePurchaseReceiptRequest")
inline fun validatePurchaseReceiptRequest(block: ValidatePurchaseReceiptRequestKt.Dsl.() -> kotlin.Unit): live.bunch.app.store.v1.ValidatePurchaseReceiptRequest =
  ValidatePurchaseReceiptRequestKt.Dsl._create(live.bunch.app.store.v1.ValidatePurchaseReceiptRequest.newBuilder()).apply { block() }._build()
/**
 * Request for validating purchase receipt
 */
object ValidatePurchaseReceiptRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: live.bunch.app.store.v1.ValidatePurchaseReceiptRequest.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: live.bunch.app.store.v1.ValidatePurchaseReceiptRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): live.bunch.app.store.v1.ValidatePurchaseReceiptRequest = _builder.build()

    /**
     * <pre>
     * Sku of the purchased item.
     * </pre>
     */
    var sku: kotlin.String
      @JvmName("getSku")
      get() = _builder.getSku()
      @JvmName("setSku")
      set(value) {
        _builder.setSku(value)
      }
    /**
     * Purchase token of Google Play purchase.
     */
    var playStoreReceipt: GooglePlayStoreReceipt
      /**
       * When no receipt has been set, this returns protobuf's default instance, not null.
       */
      @JvmName("getPlayStoreReceipt")
      get() = _builder.getPlayStoreReceipt()
      @JvmName("setPlayStoreReceipt")
      set(value) {
        _builder.setPlayStoreReceipt(value)
      }
  }
}
/**
 * Copying goes through toBuilder(), so fields not touched in the block keep the receiver's values.
 */
inline fun live.bunch.app.store.v1.ValidatePurchaseReceiptRequest.copy(block: ValidatePurchaseReceiptRequestKt.Dsl.() -> kotlin.Unit): live.bunch.app.store.v1.ValidatePurchaseReceiptRequest =
  ValidatePurchaseReceiptRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Checks hasPlayStoreReceipt before reading, because the getter alone cannot show whether the
 * receipt was ever set.
 */
val live.bunch.app.store.v1.ValidatePurchaseReceiptRequestOrBuilder.playStoreReceiptOrNull: GooglePlayStoreReceipt?
  get() = if (hasPlayStoreReceipt()) getPlayStoreReceipt() else null
