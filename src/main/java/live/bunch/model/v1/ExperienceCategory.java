package live.bunch.model.v1;

public enum ExperienceCategory implements com.google.protobuf.Internal.EnumLite {
  UNSPECIFIED(0), QUICKPLAY(1), CASUAL(2), UNRECOGNIZED(-1);
  private final int value;
  ExperienceCategory(int value) { this.value = value; }
  @Override public final int getNumber() { if (this == UNRECOGNIZED) { throw new IllegalArgumentException("Can't get the number of an unknown enum value."); } return value; }
  public static ExperienceCategory forNumber(int value) { for (ExperienceCategory e : values()) { if (e != UNRECOGNIZED && e.value == value) { return e; } } return null; }
}
