/*
 * Numbers the moderated fields: 0 unspecified, 1 username, 2 display name, with UNRECOGNIZED at
 * -1.
 */
package live.bunch.model.v1;

public enum ModeratedField implements com.google.protobuf.Internal.EnumLite {
  MODERATED_FIELD_UNSPECIFIED(0), MODERATED_FIELD_USERNAME(1), MODERATED_FIELD_DISPLAY_NAME(2), UNRECOGNIZED(-1);
  private final int value;
  ModeratedField(int value) { this.value = value; }
  @Override public final int getNumber() { if (this == UNRECOGNIZED) { throw new IllegalArgumentException("Can't get the number of an unknown enum value."); } return value; }
  /**
   * Returns null for any number with no match, -1 included, because the scan skips UNRECOGNIZED.
   */
  public static ModeratedField forNumber(int value) { for (ModeratedField e : values()) { if (e != UNRECOGNIZED && e.value == value) { return e; } } return null; }
}
