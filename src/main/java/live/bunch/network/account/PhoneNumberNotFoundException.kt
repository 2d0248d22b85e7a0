/*
 * Exception that always carries the fixed message above, with no cause attached.
 */
package live.bunch.network.account

public class PhoneNumberNotFoundException : Exception("Phone number not found")
