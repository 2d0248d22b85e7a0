/*
 * Wraps a GetStoreCatalogRequest builder in a DSL. A Dsl is obtained only through _create,
 * store_type is set with setStoreType, and _build turns the builder's current state into the
 * message.
 */
package live.bunch.app.store.v1

object GetStoreCatalogRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: live.bunch.app.store.v1.GetStoreCatalogRequest.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @PublishedApi
      internal fun _create(builder: live.bunch.app.store.v1.GetStoreCatalogRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @PublishedApi
    internal fun _build(): live.bunch.app.store.v1.GetStoreCatalogRequest = _builder.build()

    /**
     * <code>.live.bunch.model.v1.StoreType store_type = 1;</code>
     */
    fun setStoreType(value: live.bunch.model.v1.StoreType) {
      // The value is written straight into the shared builder, so a later call replaces an earlier
      // one before _build runs.
      _builder.setStoreType(value)
    }
  }
}
