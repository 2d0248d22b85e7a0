/*
 * Maps account kinds to wire numbers 0 to 2; UNRECOGNIZED stands for any undeclared number.
 */
package live.bunch.model.v1;

public enum AccountType implements com.google.protobuf.Internal.EnumLite {
  ACCOUNT_TYPE_UNSPECIFIED(0), ACCOUNT_TYPE_REGISTERED(1), ACCOUNT_TYPE_GUEST(2), UNRECOGNIZED(-1);
  private final int value;
  AccountType(int value) { this.value = value; }
  /**
   * UNRECOGNIZED has no real number, so asking for one throws instead of returning -1.
   */
  @Override public final int getNumber() { if (this == UNRECOGNIZED) { throw new IllegalArgumentException("Can't get the number of an unknown enum value."); } return value; }
  /**
   * Linear scan skipping UNRECOGNIZED: 2 gives ACCOUNT_TYPE_GUEST, while 5 or -1 gives null.
   */
  public static AccountType forNumber(int value) { for (AccountType e : values()) { if (e != UNRECOGNIZED && e.value == value) { return e; } } return null; }
}
