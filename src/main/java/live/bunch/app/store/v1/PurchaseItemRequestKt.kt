/*
 * Builds and copies PurchaseItemRequest messages with a Kotlin DSL whose properties read and write
 * straight through to the wrapped protobuf builder. The new-message function and copy both hand a
 * builder to Dsl._create, run the caller's block to set the transaction id and item ids, and
 * finish with _build. The nullable extension properties read the three item-id fields from either
 * a message or a builder. They use the matching has check, so an unset field comes back as null.
 */
package live.bunch.app.store.v1

import live.bunch.model.v1.EditorComponentId
import live.bunch.model.v1.SpaceCustomizationId
import live.bunch.model.v1.SpaceThemeId

@kotlin.jvm.JvmName("-initializepurchaseItemRequest")
inline fun purchaseItemRequest(block: PurchaseItemRequestKt.Dsl.() -> kotlin.Unit): live.bunch.app.store.v1.PurchaseItemRequest =
  PurchaseItemRequestKt.Dsl._create(live.bunch.app.store.v1.PurchaseItemRequest.newBuilder()).apply { block() }._build()
/**
 * Request for purchasing an Item.
 */
object PurchaseItemRequestKt {
  // Dsl is only reachable through _create, so each instance wraps exactly the builder handed to
  // it, and every property access hits that builder directly.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: live.bunch.app.store.v1.PurchaseItemRequest.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: live.bunch.app.store.v1.PurchaseItemRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): live.bunch.app.store.v1.PurchaseItemRequest = _builder.build()

    /**
     * <pre>
     * ID of the successful transaction.
     * </pre>
     */
    var transactionId: kotlin.String
      /**
       * Inside a copy block this starts as the source message's transaction id, because the
       * builder came from toBuilder().
       */
      @JvmName("getTransactionId")
      get() = _builder.getTransactionId()
      @JvmName("setTransactionId")
      set(value) {
        _builder.setTransactionId(value)
      }
    /**
     * <pre>
     * Type of the item to purchase.
     * </pre>
     */
    var editorComponentId: EditorComponentId
      /**
       * Reading this on an unset field yields protobuf's default instance rather than null;
       * editorComponentIdOrNull tells the two cases apart.
       */
      @JvmName("getEditorComponentId")
      get() = _builder.getEditorComponentId()
      @JvmName("setEditorComponentId")
      set(value) {
        _builder.setEditorComponentId(value)
      }
    var spaceThemeId: SpaceThemeId
      @JvmName("getSpaceThemeId")
      get() = _builder.getSpaceThemeId()
      @JvmName("setSpaceThemeId")
      set(value) {
        _builder.setSpaceThemeId(value)
      }
    var spaceCustomizationId: SpaceCustomizationId
      @JvmName("getSpaceCustomizationId")
      get() = _builder.getSpaceCustomizationId()
      @JvmName("setSpaceCustomizationId")
      set(value) {
        _builder.setSpaceCustomizationId(value)
      }
  }
}
/**
 * The source message is not modified; the block edits a builder copy, and _build returns a new
 * message with those edits applied.
 */
inline fun live.bunch.app.store.v1.PurchaseItemRequest.copy(block: PurchaseItemRequestKt.Dsl.() -> kotlin.Unit): live.bunch.app.store.v1.PurchaseItemRequest =
  PurchaseItemRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * A plain getEditorComponentId returns a default instance when the field is unset, so
 * hasEditorComponentId is checked first to return null instead.
 */
val live.bunch.app.store.v1.PurchaseItemRequestOrBuilder.editorComponentIdOrNull: EditorComponentId?
  get() = if (hasEditorComponentId()) getEditorComponentId() else null
val live.bunch.app.store.v1.PurchaseItemRequestOrBuilder.spaceThemeIdOrNull: SpaceThemeId?
  get() = if (hasSpaceThemeId()) getSpaceThemeId() else null
val live.bunch.app.store.v1.PurchaseItemRequestOrBuilder.spaceCustomizationIdOrNull: SpaceCustomizationId?
  get() = if (hasSpaceCustomizationId()) getSpaceCustomizationId() else null
