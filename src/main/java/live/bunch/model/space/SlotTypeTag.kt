/*
 * Wraps a private raw tag string; equality and hashing use only that string, so tags built from
 * the same text are interchangeable in lists and sets.
 */
package live.bunch.model.space

/**
 * Represents the slot type tag.
 */
public class SlotTypeTag(private val rawValue: String) {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is SlotTypeTag) {
      return false
    }

    if (rawValue != other.rawValue) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    return rawValue.hashCode()
  }

  override fun toString(): String {
    return "SlotTypeTag(rawValue=$rawValue)"
  }

  public companion object
}
