package live.bunch.model.space

/**
 * Represents the details of a slot.
 *
 * @property slotId The ID of the slot.
 * @property tags The tags of the slot.
 * @property categories The categories of the slot.
 */
public class SlotDetails(
  public val slotId: SlotId,
  public val tags: List<SlotTypeTag>,
  public val categories: List<SpaceEditorCategoryType>
) {

  /**
   * Lists compare in order, so the same tags in another order make the slots unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is SlotDetails) {
      return false
    }

    if (slotId != other.slotId) {
      return false
    }

    if (tags != other.tags) {
      return false
    }

    if (categories != other.categories) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    var result = slotId.hashCode()

    // List hashCode depends on order too, keeping it in line with equals.
    result = 31 * result + tags.hashCode()
    result = 31 * result + categories.hashCode()

    return result
  }

  override fun toString(): String {
    return "SlotDetails(slotId=$slotId, " +
        "tags=$tags, " +
        "categories=$categories)"
  }
}
