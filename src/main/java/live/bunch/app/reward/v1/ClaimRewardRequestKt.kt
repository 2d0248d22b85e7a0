/*
 * Builds ClaimRewardRequest messages through a Kotlin DSL: claimRewardRequest starts from an empty
 * builder and copy starts from an existing message's builder. Both wrap that builder in Dsl via
 * _create, run the caller's block on it, then call _build. The only setter Dsl exposes is the
 * reward ID, and rewardIdOrNull reads that field back.
 */
package live.bunch.app.reward.v1

@kotlin.jvm.JvmName("-initializeclaimRewardRequest")
public inline fun claimRewardRequest(block: live.bunch.app.reward.v1.ClaimRewardRequestKt.Dsl.() -> kotlin.Unit): live.bunch.app.reward.v1.ClaimRewardRequest =
  live.bunch.app.reward.v1.ClaimRewardRequestKt.Dsl._create(live.bunch.app.reward.v1.ClaimRewardRequest.newBuilder()).apply { block() }._build()
/**
 * ```
 * ClaimRewardRequest : claim a reward.
 * ```
 *
 * Protobuf type `live.bunch.app.reward.v1.ClaimRewardRequest`
 */
public object ClaimRewardRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: live.bunch.app.reward.v1.ClaimRewardRequest.Builder
  ) {
    public companion object {
      /**
       * _create and _build are internal but PublishedApi, so the public inline functions can call
       * them from inside callers' code.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: live.bunch.app.reward.v1.ClaimRewardRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): live.bunch.app.reward.v1.ClaimRewardRequest = _builder.build()

    /**
     * ```
     * ID of the reward.
     * ```
     */
    public fun setRewardId(value: live.bunch.model.v1.RewardId) {
      _builder.setRewardId(value)
    }
  }
}
public inline fun live.bunch.app.reward.v1.ClaimRewardRequest.copy(block: live.bunch.app.reward.v1.ClaimRewardRequestKt.Dsl.() -> kotlin.Unit): live.bunch.app.reward.v1.ClaimRewardRequest =
  live.bunch.app.reward.v1.ClaimRewardRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null when the reward ID is unset, instead of the default instance that the plain getter
 * returns.
 */
public val live.bunch.app.reward.v1.ClaimRewardRequestOrBuilder.rewardIdOrNull: live.bunch.model.v1.RewardId?
  get() = if (hasRewardId()) getRewardId() else null
