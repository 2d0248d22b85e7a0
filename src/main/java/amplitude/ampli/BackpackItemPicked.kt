package amplitude.ampli

/*
 * Backpack - Item Picked
 *
 * Description: "This event is triggered when the user has picked up an item using the  backpack item feature."
 */
class BackpackItemPicked(
    itemName: String, // Item Name - The item name is the name provided in the catalog.
    currentActivityType: CurrentActivityType? = null, // Current Activity Type - The Activity type user is currently using.
    gameKey: Any? = null, // Game Key - What game the user is attempting to pick up the item in.
    spaceName: String? = "", // Space Name - The name of the space.
    spaceType: SpaceType? = null // Space Type - The type of the space.
) : BaseEvent() {
    enum class CurrentActivityType(val value: String) {
        YOUTUBE("youtube"),
        EXTERNAL_GAME("externalGame"),
        PHOTOBOOTH("photobooth")
    }

    /**
     * This set includes club, which BackpackItemDropped's SpaceType lacks.
     */
    enum class SpaceType(val value: String) {
        OPEN("open"),
        HOME("home"),
        GAME("game"),
        CLUB("club")
    }

    init {
        eventType = "backpackItemPicked"

        // Format event properties
        val eventPropertiesDict = mutableMapOf<String, Any?>().apply {

            // Current Activity Type - The Activity type user is currently using.
            put("currentActivityType", currentActivityType?.value)
            // gameKey is untyped and is stored as given, with no conversion.
            if (gameKey != null) {// Game Key - What game the user is attempting to pick up the item in.
                put("gameKey", gameKey)
            }

            // Item Name - The item name is the name provided in the catalog.
            put("itemName", itemName)

            // Space Name - The name of the space.
            if (spaceName != null)  // Space Name - The name of the space.
                // An empty string is still sent; the key is left out only for an explicit null.
                put("spaceName", spaceName)

            // Space Type - The type of the space.
            put("spaceType", spaceType?.value)
        }

        // Key order in the map follows the put calls and matters to equals, which compares values
        // positionally.
        eventProperties = eventPropertiesDict
    }
}
