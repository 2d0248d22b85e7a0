/*
 * Enum pairing store types with wire numbers 0 and 1; unlisted numbers map to null through
 * forNumber, and UNRECOGNIZED throws from getNumber.
 */
package live.bunch.model.v1;

public enum StoreType implements com.google.protobuf.Internal.EnumLite {
  STORE_TYPE_UNSPECIFIED(0), STORE_TYPE_GOOGLE_PLAY(1), UNRECOGNIZED(-1);
  private final int value;
  StoreType(int value) { this.value = value; }
  @Override public final int getNumber() { if (this == UNRECOGNIZED) { throw new IllegalArgumentException("Can't get the number of an unknown enum value."); } return value; }
  public static StoreType forNumber(int value) { for (StoreType e : values()) { if (e != UNRECOGNIZED && e.value == value) { return e; } } return null; }
}
