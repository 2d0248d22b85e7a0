/*
 * Builds a GetAvatarEditorStoreRequest through a Kotlin DSL. The inline function makes a new
 * builder, hands it to the private Dsl constructor through _create, and applies the caller's block
 * to that Dsl. It returns whatever _build produces from the builder afterwards.
 */
package live.bunch.app.store.v1

@kotlin.jvm.JvmName("-initializegetAvatarEditorStoreRequest")
public inline fun getAvatarEditorStoreRequest(block: live.bunch.app.store.v1.GetAvatarEditorStoreRequestKt.Dsl.() -> kotlin.Unit): live.bunch.app.store.v1.GetAvatarEditorStoreRequest =
  live.bunch.app.store.v1.GetAvatarEditorStoreRequestKt.Dsl._create(live.bunch.app.store.v1.GetAvatarEditorStoreRequest.newBuilder()).apply { block() }._build()

object GetAvatarEditorStoreRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: live.bunch.app.store.v1.GetAvatarEditorStoreRequest.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @PublishedApi
      internal fun _create(builder: live.bunch.app.store.v1.GetAvatarEditorStoreRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * PublishedApi is needed so that the inlined builder function can call this internal method
     * from outside the module.
     */
    @kotlin.jvm.JvmSynthetic
    @PublishedApi
    internal fun _build(): live.bunch.app.store.v1.GetAvatarEditorStoreRequest = _builder.build()
  }
}
