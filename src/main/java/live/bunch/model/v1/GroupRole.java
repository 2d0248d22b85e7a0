package live.bunch.model.v1;

public enum GroupRole implements com.google.protobuf.Internal.EnumLite {
  UNSPECIFIED(0), MEMBER(1), MODERATOR(2), ADMIN(3), UNRECOGNIZED(-1);
  private final int value;
  GroupRole(int value) { this.value = value; }
  @Override public final int getNumber() { if (this == UNRECOGNIZED) { throw new IllegalArgumentException("Can't get the number of an unknown enum value."); } return value; }
  public static GroupRole forNumber(int value) { for (GroupRole e : values()) { if (e != UNRECOGNIZED && e.value == value) { return e; } } return null; }
}
