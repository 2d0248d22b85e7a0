/*
 * Builds a phone number string from trimmed user input, adding an international prefix when it is
 * absent.
 */
package live.bunch.model

data class PhoneNumber(val rawValue: String) {
    companion object {
        fun fromUserInput(dialCode: String, input: String): PhoneNumber {
            val trimmed = input.trim()
            val phoneNumber = when {
                trimmed.startsWith("+") -> PhoneNumber(trimmed)
                // A leading 00 becomes +, so "0044 20" gives "+44 20"; otherwise the dial code is
                // prefixed, so "+1" and "555" give "+1555".
                trimmed.startsWith("00") -> PhoneNumber(trimmed.replaceFirst("00", "+"))
                else -> PhoneNumber("$dialCode$trimmed")
            }
            return phoneNumber
        }
    }
}
