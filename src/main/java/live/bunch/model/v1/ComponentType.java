package live.bunch.model.v1;

public enum ComponentType implements com.google.protobuf.Internal.EnumLite {
  UNSPECIFIED(0), BODY(1), EYES(2), NOSE(3), MOUTH(4), EARS(5), CLOTHING_TOP(6), CLOTHING_BOTTOM(7), SHOES(8), GLOVES(9), HAIR(10), EYEBROWS(11), BEARD(12), GLASSES(13), HAT(14), EARRINGS(15), UNRECOGNIZED(-1);
  private final int value;
  ComponentType(int value) { this.value = value; }
  @Override public final int getNumber() { if (this == UNRECOGNIZED) { throw new IllegalArgumentException("Can't get the number of an unknown enum value."); } return value; }
  public static ComponentType forNumber(int value) { for (ComponentType e : values()) { if (e != UNRECOGNIZED && e.value == value) { return e; } } return null; }
}
