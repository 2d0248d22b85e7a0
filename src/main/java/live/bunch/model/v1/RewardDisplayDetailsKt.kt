/*
 * Four nullable accessors for the optional parts of RewardDisplayDetails. Each tests presence with
 * its has method and yields null when that part is missing, for messages and builders alike.
 */
package live.bunch.model.v1

public val live.bunch.model.v1.RewardDisplayDetailsOrBuilder.nameOrNull: live.bunch.model.v1.RewardName?
  get() = if (hasName()) getName() else null

public val live.bunch.model.v1.RewardDisplayDetailsOrBuilder.descriptionOrNull: live.bunch.model.v1.MarkdownContent?
  get() = if (hasDescription()) getDescription() else null

public val live.bunch.model.v1.RewardDisplayDetailsOrBuilder.imageOrNull: live.bunch.model.v1.RewardImage?
  get() = if (hasImage()) getImage() else null

public val live.bunch.model.v1.RewardDisplayDetailsOrBuilder.buttonOrNull: live.bunch.model.v1.RewardButton?
  get() = if (hasButton()) getButton() else null
