/*
 * Builds ListItemsOwnedByAccountRequest messages through a Kotlin DSL. The top-level function
 * starts from a fresh builder, and copy starts from toBuilder() of an existing message. Both wrap
 * that builder in Dsl via _create, run the caller's block on it, then call _build. Dsl declares no
 * properties here, so the block has nothing to set.
 */
package live.bunch.app.store.v1

/**
 * A JvmName starting with a hyphen is not a legal Java identifier, so Java source cannot call
 * this; Kotlin callers use the block form.
 */
@kotlin.jvm.JvmName("-initializelistItemsOwnedByAccountRequest")
inline fun listItemsOwnedByAccountRequest(block: ListItemsOwnedByAccountRequestKt.Dsl.() -> kotlin.Unit): live.bunch.app.store.v1.ListItemsOwnedByAccountRequest =
  ListItemsOwnedByAccountRequestKt.Dsl._create(live.bunch.app.store.v1.ListItemsOwnedByAccountRequest.newBuilder()).apply { block() }._build()
/**
 * Request for getting the list of all Items owned by the Account.
 */
object ListItemsOwnedByAccountRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: live.bunch.app.store.v1.ListItemsOwnedByAccountRequest.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: live.bunch.app.store.v1.ListItemsOwnedByAccountRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): live.bunch.app.store.v1.ListItemsOwnedByAccountRequest = _builder.build()
  }
}
/**
 * The receiver stays unchanged, because edits go to a builder made by toBuilder() and a new
 * message is returned.
 */
inline fun live.bunch.app.store.v1.ListItemsOwnedByAccountRequest.copy(block: ListItemsOwnedByAccountRequestKt.Dsl.() -> kotlin.Unit): live.bunch.app.store.v1.ListItemsOwnedByAccountRequest =
  ListItemsOwnedByAccountRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
