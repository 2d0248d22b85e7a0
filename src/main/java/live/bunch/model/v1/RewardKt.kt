package live.bunch.model.v1

/**
 * Null when the reward has no progress set.
 */
public val live.bunch.model.v1.RewardOrBuilder.progressOrNull: live.bunch.model.v1.RewardProgress?
  get() = if (hasProgress()) getProgress() else null
