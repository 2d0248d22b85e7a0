/*
 * Gives each group type a number from 0 to 2; UNRECOGNIZED holds -1 and is left out of number
 * lookups.
 */
package live.bunch.model.v1;

public enum GroupType implements com.google.protobuf.Internal.EnumLite {
  GROUP_TYPE_UNSPECIFIED(0), GROUP_TYPE_STANDARD(1), GROUP_TYPE_CLUB(2), UNRECOGNIZED(-1);
  private final int value;
  GroupType(int value) { this.value = value; }
  /**
   * Throws for UNRECOGNIZED because its -1 is not a real number, so callers must check for it
   * first.
   */
  @Override public final int getNumber() { if (this == UNRECOGNIZED) { throw new IllegalArgumentException("Can't get the number of an unknown enum value."); } return value; }
  public static GroupType forNumber(int value) { for (GroupType e : values()) { if (e != UNRECOGNIZED && e.value == value) { return e; } } return null; }
}
