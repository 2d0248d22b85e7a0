/*
 * Parses an age string and classifies it against a minimum age of 13. A null or unparsable string
 * gives null instead of a result.
 */
package live.bunch.viewmodel.onboarding.name_age

/** Returns null when passed an empty string. */
fun validateAge(ageString: String?): AgeValidationResult? {
    if (ageString == null) return null
    val numericAge = getNumericAge(ageString)

    return numericAge?.let { validateAge(it) }
}

fun validateAge(age: Int): AgeValidationResult {
    // For example, 12 gives BELOW_RANGE and 13 gives VALID_AGE.
    if (age < 13) return AgeValidationResult.BELOW_RANGE
    return AgeValidationResult.VALID_AGE
}

fun getNumericAge(ageString: String): Int? {
    return try {
        ageString.toInt()
    } catch (ex: NumberFormatException) {
        null
    }
}
