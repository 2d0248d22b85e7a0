package live.bunch.video

/**
 * Indicates that the RTC auth token has expired.
 */
class RtcTokenExpiredException : Exception("RTC token expired")
