package live.bunch.model.v1;

public enum ShuffleGroup implements com.google.protobuf.Internal.EnumLite {
  UNSPECIFIED(0), FEMININE(1), MASCULINE(2), UNISEX(3), UNRECOGNIZED(-1);
  private final int value;
  ShuffleGroup(int value) { this.value = value; }
  @Override public final int getNumber() { if (this == UNRECOGNIZED) { throw new IllegalArgumentException("Can't get the number of an unknown enum value."); } return value; }
  public static ShuffleGroup forNumber(int value) { for (ShuffleGroup e : values()) { if (e != UNRECOGNIZED && e.value == value) { return e; } } return null; }
}
