/*
 * Protobuf lite enum of component kinds with wire numbers 0 to 15, where 0 is the unspecified
 * value and UNRECOGNIZED holds -1.
 */
package live.bunch.model.v1;

public enum ComponentType implements com.google.protobuf.Internal.EnumLite {
  COMPONENT_TYPE_UNSPECIFIED(0), COMPONENT_TYPE_BODY(1), COMPONENT_TYPE_EYES(2), COMPONENT_TYPE_NOSE(3), COMPONENT_TYPE_MOUTH(4), COMPONENT_TYPE_EARS(5), COMPONENT_TYPE_CLOTHING_TOP(6), COMPONENT_TYPE_CLOTHING_BOTTOM(7), COMPONENT_TYPE_SHOES(8), COMPONENT_TYPE_GLOVES(9), COMPONENT_TYPE_HAIR(10), COMPONENT_TYPE_EYEBROWS(11), COMPONENT_TYPE_BEARD(12), COMPONENT_TYPE_GLASSES(13), COMPONENT_TYPE_HAT(14), COMPONENT_TYPE_EARRINGS(15), UNRECOGNIZED(-1);
  private final int value;
  ComponentType(int value) { this.value = value; }
  /**
   * Throws for UNRECOGNIZED so its -1 can never be returned as a wire number.
   */
  @Override public final int getNumber() { if (this == UNRECOGNIZED) { throw new IllegalArgumentException("Can't get the number of an unknown enum value."); } return value; }
  /**
   * Scans values() in declaration order, excluding UNRECOGNIZED; forNumber(10) gives
   * COMPONENT_TYPE_HAIR, while 16 or -1 gives null.
   */
  public static ComponentType forNumber(int value) { for (ComponentType e : values()) { if (e != UNRECOGNIZED && e.value == value) { return e; } } return null; }
}
