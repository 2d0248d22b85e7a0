/*
 * Protobuf lite enum of club roles, each constant paired with its wire number, and UNRECOGNIZED
 * holding -1.
 */
package live.bunch.model.v1;

public enum ClubRole implements com.google.protobuf.Internal.EnumLite {
  CLUB_ROLE_UNSPECIFIED(0), CLUB_ROLE_NON_MEMBER(1), CLUB_ROLE_MEMBER(2), CLUB_ROLE_OWNER(3), UNRECOGNIZED(-1);
  private final int value;
  ClubRole(int value) { this.value = value; }
  @Override public final int getNumber() { if (this == UNRECOGNIZED) { throw new IllegalArgumentException("Can't get the number of an unknown enum value."); } return value; }
  /**
   * Linear scan that skips UNRECOGNIZED, so forNumber(3) gives CLUB_ROLE_OWNER while -1 or
   * anything outside 0 to 3 gives null.
   */
  public static ClubRole forNumber(int value) { for (ClubRole e : values()) { if (e != UNRECOGNIZED && e.value == value) { return e; } } return null; }
}
