/*
 * Lists the channels a phone verification can use, each tied to a fixed protobuf number, with
 * UNRECOGNIZED (-1) kept apart for numbers this enum does not know.
 */
package live.bunch.model.v1;

public enum PhoneVerificationChannel implements com.google.protobuf.Internal.EnumLite {
  PHONE_VERIFICATION_CHANNEL_UNSPECIFIED(0), PHONE_VERIFICATION_CHANNEL_SMS(1), PHONE_VERIFICATION_CHANNEL_CALL(2), UNRECOGNIZED(-1);
  private final int value;
  PhoneVerificationChannel(int value) { this.value = value; }
  @Override public final int getNumber() { if (this == UNRECOGNIZED) { throw new IllegalArgumentException("Can't get the number of an unknown enum value."); } return value; }
  /**
   * Skips UNRECOGNIZED, so forNumber(2) yields PHONE_VERIFICATION_CHANNEL_CALL, while
   * forNumber(-1) or forNumber(7) yields null.
   */
  public static PhoneVerificationChannel forNumber(int value) { for (PhoneVerificationChannel e : values()) { if (e != UNRECOGNIZED && e.value == value) { return e; } } return null; }
}
