package live.bunch.model.v1;

public enum SpaceType implements com.google.protobuf.Internal.EnumLite {
  UNSPECIFIED(0), HOME(1), PUBLIC(2), GAME(3), CLUB(4), UNRECOGNIZED(-1);
  private final int value;
  SpaceType(int value) { this.value = value; }
  @Override public final int getNumber() { if (this == UNRECOGNIZED) { throw new IllegalArgumentException("Can't get the number of an unknown enum value."); } return value; }
  public static SpaceType forNumber(int value) { for (SpaceType e : values()) { if (e != UNRECOGNIZED && e.value == value) { return e; } } return null; }
}
