/*
 * Enumerates the reasons a report can carry, each mapped to its protobuf number from 0 to 8.
 */
package live.bunch.model.v1;

public enum ReportReason implements com.google.protobuf.Internal.EnumLite {
  REPORT_REASON_UNSPECIFIED(0), REPORT_REASON_ANNOYING_ME(1), REPORT_REASON_SPAM(2), REPORT_REASON_ABUSE(3), REPORT_REASON_IMPERSONATION(4), REPORT_REASON_SELF_HARM(5), REPORT_REASON_SEXUAL(6), REPORT_REASON_HATE_SPEECH(7), REPORT_REASON_OTHER(8), UNRECOGNIZED(-1);
  private final int value;
  ReportReason(int value) { this.value = value; }
  /**
   * Throws for UNRECOGNIZED because its -1 is not a real protobuf number.
   */
  @Override public final int getNumber() { if (this == UNRECOGNIZED) { throw new IllegalArgumentException("Can't get the number of an unknown enum value."); } return value; }
  /**
   * Skips UNRECOGNIZED, so forNumber(3) gives REPORT_REASON_ABUSE, and any value outside 0 to 8,
   * even -1, gives null.
   */
  public static ReportReason forNumber(int value) { for (ReportReason e : values()) { if (e != UNRECOGNIZED && e.value == value) { return e; } } return null; }
}
