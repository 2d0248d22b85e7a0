package live.bunch.model.v1;

public enum SpaceInstanceStatus implements com.google.protobuf.Internal.EnumLite {
  UNSPECIFIED(0), PASSIVE(1), ACTIVE(2), UNRECOGNIZED(-1);
  private final int value;
  SpaceInstanceStatus(int value) { this.value = value; }
  @Override public final int getNumber() { if (this == UNRECOGNIZED) { throw new IllegalArgumentException("Can't get the number of an unknown enum value."); } return value; }
  public static SpaceInstanceStatus forNumber(int value) { for (SpaceInstanceStatus e : values()) { if (e != UNRECOGNIZED && e.value == value) { return e; } } return null; }
}
