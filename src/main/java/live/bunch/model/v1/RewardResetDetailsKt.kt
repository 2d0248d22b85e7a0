/*
 * Gives null rather than the default Timestamp when resetAt is unset.
 */
package live.bunch.model.v1

public val RewardResetDetailsOrBuilder.resetAtOrNull: com.google.protobuf.Timestamp?
      get() = if (hasResetAt()) getResetAt() else null
