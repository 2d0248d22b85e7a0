package amplitude.ampli

/*
 * Avatar - Avatar Saved
 *
 * Description: "This event is triggered when the user saves the avatar."
 */
class AvatarAvatarSaved(
    customizedVia: CustomizedVia, // Customized Via - If the user changed items in profile section, onboarding section, shop section, space section
    finalItemNames: Array<String>, // Final Item Names - Name of all of the items user is wearing at the end of the customization
    finalItems: Array<String>, // Final Items - Id of all of the items user is wearing at the end of the customization
    isBatteryCharging: Boolean = false, // Is Battery Charging - "Represents if battery is in charging state or discharging state"
    numFreeItems: Int, // Num Free Items - Num of Free Items user is wearing at the end of the customization
    numPaidItems: Int, // Num Paid Items - Num of Paid Items user is wearing at the end of the customization
    sliderCurves: Double, // Slider Curves - Value of the Curve slider at the end of the customization
    sliderHeight: Double, // Slider Height - Value of the Height slider at the end of the customization
    sliderMuscles: Double, // Slider Muscles - Value of the Muscles slider at the end of the customization
    sliderWeight: Double, // Slider Weight - Value of the Weight slider at the end of the customization
    batteryLevel: Double? = -1.0, // Battery Level - Current battery level
    batteryTemperatureCelsius: Double? = -1.0, // Battery Temperature
    currentActivityType: CurrentActivityType? = null // Current Activity Type - Current Activity Type
) : BaseEvent() {
    /**
     * Only the value strings reach the properties map; the enum names never leave this class.
     */
    enum class CustomizedVia(val value: String) {
        PROFILE("profile"),
        ONBOARDING("onboarding"),
        SHOP("shop"),
        SPACE("space")
    }

    /**
     * This enum repeats the one in other event classes but is a distinct type, so values cannot be
     * passed between event classes.
     */
    enum class CurrentActivityType(val value: String) {
        YOUTUBE("youtube"),
        EXTERNAL_GAME("externalGame"),
        PHOTOBOOTH("photobooth")
    }

    /**
     * The event type string must be set before the map is built, since BaseEvent.eventType is
     * lateinit and toString or equals would throw if it were never set.
     */
    init {
        eventType = "avatarAvatarSaved"

        // Format event properties
        val eventPropertiesDict = mutableMapOf<String, Any?>().apply {
            // The default of -1.0 is non-null and so is always sent; the key is left out only when
            // a caller passes null explicitly.
            if (batteryLevel != null) {// Battery Level - Current battery level
                put("batteryLevel", batteryLevel)
            }
            // As with battery level, -1.0 is sent by default, and omission needs an explicit null.
            if (batteryTemperatureCelsius != null) {// Battery Temperature
                put("batteryTemperatureCelsius", batteryTemperatureCelsius)
            }

            // Current Activity Type - Current Activity Type
            put("currentActivityType", currentActivityType?.value)

            // Customized Via - If the user changed items in profile section, onboarding section, shop section, space section
            put("customizedVia", customizedVia.value)

            // Final Item Names - Name of all of the items user is wearing at the end of the customization
            put("finalItemNames", finalItemNames)

            // Final Items - Id of all of the items user is wearing at the end of the customization
            put("finalItems", finalItems)

            // Is Battery Charging - "Represents if battery is in charging state or discharging state"
            put("isBatteryCharging", isBatteryCharging)

            // Num Free Items - Num of Free Items user is wearing at the end of the customization
            put("numFreeItems", numFreeItems)

            // Num Paid Items - Num of Paid Items user is wearing at the end of the customization
            put("numPaidItems", numPaidItems)

            // Slider Curves - Value of the Curve slider at the end of the customization
            put("sliderCurves", sliderCurves)

            // Slider Height - Value of the Height slider at the end of the customization
            put("sliderHeight", sliderHeight)

            // Slider Muscles - Value of the Muscles slider at the end of the customization
            put("sliderMuscles", sliderMuscles)

            // Slider Weight - Value of the Weight slider at the end of the customization
            put("sliderWeight", sliderWeight)
        }

        // The arrays are stored as given, so later changes to a caller's array show up in this
        // event; equals compares them by content.
        eventProperties = eventPropertiesDict
    }
}
