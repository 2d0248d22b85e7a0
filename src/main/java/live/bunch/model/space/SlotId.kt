/*
 * Wraps a slot's raw string so slot IDs compare, hash and print by that string alone; the empty
 * companion lets extensions be declared on SlotId.
 */
package live.bunch.model.space

public class SlotId(public val rawValue: String) {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is SlotId) {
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
    return "SlotId(rawValue=$rawValue)"
  }

  public companion object
}
