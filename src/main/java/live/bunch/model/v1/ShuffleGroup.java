/*
 * Enum pairing each shuffle group with its protobuf wire number 0 to 3; getNumber throws for
 * UNRECOGNIZED rather than return its -1.
 */
package live.bunch.model.v1;

public enum ShuffleGroup implements com.google.protobuf.Internal.EnumLite {
  SHUFFLE_GROUP_UNSPECIFIED(0), SHUFFLE_GROUP_FEMININE(1), SHUFFLE_GROUP_MASCULINE(2), SHUFFLE_GROUP_UNISEX(3), UNRECOGNIZED(-1);
  private final int value;
  ShuffleGroup(int value) { this.value = value; }
  @Override public final int getNumber() { if (this == UNRECOGNIZED) { throw new IllegalArgumentException("Can't get the number of an unknown enum value."); } return value; }
  /**
   * Skips UNRECOGNIZED, so forNumber(-1) returns null rather than it.
   */
  public static ShuffleGroup forNumber(int value) { for (ShuffleGroup e : values()) { if (e != UNRECOGNIZED && e.value == value) { return e; } } return null; }
}
