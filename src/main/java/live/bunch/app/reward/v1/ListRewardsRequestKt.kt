/*
 * Builds ListRewardsRequest messages with the same DSL pattern: listRewardsRequest wraps a new
 * builder and copy wraps this message's toBuilder(). Each one passes through Dsl._create, the
 * caller's block and _build. Dsl declares no setters, so the block can change no field, and every
 * message built here holds only what its starting builder held.
 */
package live.bunch.app.reward.v1

@kotlin.jvm.JvmName("-initializelistRewardsRequest")
public inline fun listRewardsRequest(block: live.bunch.app.reward.v1.ListRewardsRequestKt.Dsl.() -> kotlin.Unit): live.bunch.app.reward.v1.ListRewardsRequest =
  live.bunch.app.reward.v1.ListRewardsRequestKt.Dsl._create(live.bunch.app.reward.v1.ListRewardsRequest.newBuilder()).apply { block() }._build()
/**
 * ```
 * ListRewardsRequest : list all rewards.
 * ```
 *
 * Protobuf type `live.bunch.app.reward.v1.ListRewardsRequest`
 */
public object ListRewardsRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: live.bunch.app.reward.v1.ListRewardsRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: live.bunch.app.reward.v1.ListRewardsRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): live.bunch.app.reward.v1.ListRewardsRequest = _builder.build()

  }
}
/**
 * Because toBuilder() gives a separate builder, the receiver message stays unchanged and a new
 * message is returned.
 */
public inline fun live.bunch.app.reward.v1.ListRewardsRequest.copy(block: live.bunch.app.reward.v1.ListRewardsRequestKt.Dsl.() -> kotlin.Unit): live.bunch.app.reward.v1.ListRewardsRequest =
  live.bunch.app.reward.v1.ListRewardsRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
