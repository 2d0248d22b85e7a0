package amplitude.ampli

/*
 * Account - Parental Controls Changed
 */
class AccountParentalControlsChanged(
    currentActivityType: CurrentActivityType? = null // Current Activity Type - The Activity type user is currently using.
) : BaseEvent() {
    /**
     * The value strings, not the enum names, are what get sent, so renaming a constant is harmless
     * but changing a string splits the data.
     */
    enum class CurrentActivityType(val value: String) {
        YOUTUBE("youtube"),
        EXTERNAL_GAME("externalGame"),
        PHOTOBOOTH("photobooth")
    }

    init {
        eventType = "accountParentalControlsChanged"

        // Format event properties
        val eventPropertiesDict = mutableMapOf<String, Any?>().apply {

            // Current Activity Type - The Activity type user is currently using.
            put("currentActivityType", currentActivityType?.value)
        }

        // A null activity type is still put under its key, so the key is always present with a
        // null value.
        eventProperties = eventPropertiesDict
    }
}
