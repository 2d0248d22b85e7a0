package amplitude.ampli

/*
 * Backpack - Item Dropped
 *
 * Description: "When a member drops an item from the backpack in a space."
 */
class BackpackItemDropped(
    droppedVia: DroppedVia, // Dropped Via - Dropped Via
    durationMilliseconds: Int, // Duration Milliseconds - Duration of the event covered
    itemName: String, // Item Name - The item name is the name provided in the catalog.
    currentActivityType: CurrentActivityType? = null, // Current Activity Type - The Activity type user is currently using.
    spaceName: String? = "", // Space Name - The name of the space.
    spaceType: SpaceType? = null // Space Type - The type of the space.
) : BaseEvent() {
    /**
     * Only the value strings reach the properties map; renaming a constant is harmless but
     * changing a string changes the sent data.
     */
    enum class CurrentActivityType(val value: String) {
        YOUTUBE("youtube"),
        EXTERNAL_GAME("externalGame"),
        PHOTOBOOTH("photobooth")
    }

    /**
     * Only the value strings reach the properties map; renaming a constant is harmless but
     * changing a string changes the sent data.
     */
    enum class DroppedVia(val value: String) {
        EXPLICIT_ACTION("explicitAction"),
        IMPLICIT_ACTION("implicitAction")
    }

    /**
     * This SpaceType has no club value, unlike the one in BackpackItemPicked, and the two are
     * separate types.
     */
    enum class SpaceType(val value: String) {
        OPEN("open"),
        HOME("home"),
        GAME("game")
    }

    init {
        eventType = "backpackItemDropped"

        // Format event properties
        val eventPropertiesDict = mutableMapOf<String, Any?>().apply {

            // Current Activity Type - The Activity type user is currently using.
            put("currentActivityType", currentActivityType?.value)

            // Dropped Via - Dropped Via
            put("droppedVia", droppedVia.value)

            // Duration Milliseconds - Duration of the event covered
            put("durationMilliseconds", durationMilliseconds)

            // Item Name - The item name is the name provided in the catalog.
            put("itemName", itemName)

            // Space Name - The name of the space.
            if (spaceName != null)  // Space Name - The name of the space.
                // The default is an empty string, which is sent; the key is left out only for an
                // explicit null, while spaceType below is always sent even when null.
                put("spaceName", spaceName)

            // Space Type - The type of the space.
            put("spaceType", spaceType?.value)
        }

        // Key order in the map follows the put calls and matters to equals, which compares values
        // positionally.
        eventProperties = eventPropertiesDict
    }
}
