/*
 * Wraps a RewardId.Builder in a scoped DSL whose single id property reads and writes the builder
 * directly. _build then fixes the builder's current state into a RewardId message.
 */
package live.bunch.model.v1

object RewardIdKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: live.bunch.model.v1.RewardId.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: live.bunch.model.v1.RewardId.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): live.bunch.model.v1.RewardId = _builder.build()

    /**
     * Reads back whatever the builder holds now, so a value assigned earlier in the same block is
     * visible here.
     */
    public var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
  }
}
