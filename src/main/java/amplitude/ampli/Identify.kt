/*
 * Builds the identify event as a BaseEvent whose property map holds only the user traits the
 * caller passed. The public constructor first runs the private no-argument constructor, then sets
 * eventType and eventProperties. The nested enums supply the fixed strings that enum-typed traits
 * are stored as. Named arguments can be given in any order and still produce the same map, because
 * keys are always inserted in the fixed order of the list below.
 */
package amplitude.ampli

/**
 * The no-argument constructor is private, so callers must use the parameterized constructor below,
 * which delegates to it before it sets any fields.
 */
class Identify private constructor(): BaseEvent() {

    /**
     * Every trait is optional and defaults to null. A null trait adds no key at all, rather than a
     * key with a null value, so a call with no arguments yields an event with an empty property
     * map.
     */
    constructor(
        accountSettingsAreParentalControlsEnabled: Boolean? = null,
        accountSettingsArePublicSpacesDisabled: Boolean? = null,
        accountSettingsIsSoundEffectsEnabled: Boolean? = null,
        accountType: AccountType? = null,
        attributionAdGroup: String? = null,
        attributionAdId: String? = null,
        attributionCampaign: String? = null,
        attributionNetwork: String? = null,
        deviceRefreshRate: Int? = null,
        gamesDownloaded: Array<String>? = null,
        gamesPlayed: Array<String>? = null,
        installAppStore: InstallAppStore? = null,
        isLoggedIn: Boolean? = null,
        legacyAuthProviderIds: Array<String>? = null,
        legacyUserId: String? = null,
        numClubsMember: Int? = null,
        numClubsOwned: Int? = null,
        numDistinctGamesDownloaded: Int? = null,
        numDistinctGamesPlayed: Int? = null,
        numFriends: Int? = null,
        numFriendsOnline: Int? = null,
        numPendingIncomingClubInvites: Int? = null,
        numPendingIncomingFriendRequests: Int? = null,
        numSuggestedContactsNotAdded: Int? = null,
        numTimesBanned: Int? = null,
        numTimesWarned: Int? = null,
        onboardingFlow: OnboardingFlow? = null,
        partyLocked: Boolean? = null,
        partyParticipantCount: Int? = null,
        partyStatus: PartyStatus? = null,
        permissionBluetooth: Boolean? = null,
        permissionCamera: Boolean? = null,
        permissionContacts: Boolean? = null,
        permissionGallerySaving: Boolean? = null,
        permissionIdfa: Boolean? = null,
        permissionMicrophone: Boolean? = null,
        permissionNotifications: Boolean? = null,
        permissionPip: Boolean? = null,
        phoneNumberVerified: Boolean? = null,
        referringGameKey: String? = null,
        referringUserId: String? = null,
        registrationDate: Int? = null,
        settingsDarkMode: Boolean? = null,
        toxicityScore: Double? = null,
    ): this() {
        // The event type is read from the value of the shared EventType enum, not from a string
        // literal here, so the identify type stays in step with that enum.
        this.eventType = EventType.Identify.value
        // Each trait goes through ?.let, which returns null for an absent trait. listOfNotNull
        // then drops those nulls, and the remaining pairs are spread as varargs into mutableMapOf,
        // which keeps insertion order. Enum traits are stored as their value string, and arrays
        // are stored as the array itself. For example, Identify(numFriends = 3, accountType =
        // AccountType.GUEST) gives the map {accountType=Guest, numFriends=3}.
        this.eventProperties = mutableMapOf(
            *listOfNotNull(
                accountSettingsAreParentalControlsEnabled?.let { Pair("accountSettingsAreParentalControlsEnabled", it) },
                accountSettingsArePublicSpacesDisabled?.let { Pair("accountSettingsArePublicSpacesDisabled", it) },
                accountSettingsIsSoundEffectsEnabled?.let { Pair("accountSettingsIsSoundEffectsEnabled", it) },
                accountType?.let { Pair("accountType", it.value) },
                attributionAdGroup?.let { Pair("attributionAdGroup", it) },
                attributionAdId?.let { Pair("attributionAdId", it) },
                attributionCampaign?.let { Pair("attributionCampaign", it) },
                attributionNetwork?.let { Pair("attributionNetwork", it) },
                deviceRefreshRate?.let { Pair("deviceRefreshRate", it) },
                gamesDownloaded?.let { Pair("gamesDownloaded", it) },
                gamesPlayed?.let { Pair("gamesPlayed", it) },
                installAppStore?.let { Pair("installAppStore", it.value) },
                isLoggedIn?.let { Pair("isLoggedIn", it) },
                legacyAuthProviderIds?.let { Pair("legacyAuthProviderIds", it) },
                legacyUserId?.let { Pair("legacyUserId", it) },
                numClubsMember?.let { Pair("numClubsMember", it) },
                numClubsOwned?.let { Pair("numClubsOwned", it) },
                numDistinctGamesDownloaded?.let { Pair("numDistinctGamesDownloaded", it) },
                numDistinctGamesPlayed?.let { Pair("numDistinctGamesPlayed", it) },
                numFriends?.let { Pair("numFriends", it) },
                numFriendsOnline?.let { Pair("numFriendsOnline", it) },
                numPendingIncomingClubInvites?.let { Pair("numPendingIncomingClubInvites", it) },
                numPendingIncomingFriendRequests?.let { Pair("numPendingIncomingFriendRequests", it) },
                numSuggestedContactsNotAdded?.let { Pair("numSuggestedContactsNotAdded", it) },
                numTimesBanned?.let { Pair("numTimesBanned", it) },
                numTimesWarned?.let { Pair("numTimesWarned", it) },
                onboardingFlow?.let { Pair("onboardingFlow", it.value) },
                partyLocked?.let { Pair("partyLocked", it) },
                partyParticipantCount?.let { Pair("partyParticipantCount", it) },
                partyStatus?.let { Pair("partyStatus", it.value) },
                permissionBluetooth?.let { Pair("permissionBluetooth", it) },
                permissionCamera?.let { Pair("permissionCamera", it) },
                permissionContacts?.let { Pair("permissionContacts", it) },
                permissionGallerySaving?.let { Pair("permissionGallerySaving", it) },
                permissionIdfa?.let { Pair("permissionIdfa", it) },
                permissionMicrophone?.let { Pair("permissionMicrophone", it) },
                permissionNotifications?.let { Pair("permissionNotifications", it) },
                permissionPip?.let { Pair("permissionPip", it) },
                phoneNumberVerified?.let { Pair("phoneNumberVerified", it) },
                referringGameKey?.let { Pair("referringGameKey", it) },
                referringUserId?.let { Pair("referringUserId", it) },
                registrationDate?.let { Pair("registrationDate", it) },
                settingsDarkMode?.let { Pair("settingsDarkMode", it) },
                toxicityScore?.let { Pair("toxicityScore", it) }).toTypedArray()
        )
    }

    /**
     * The value string of each constant is what the accountType property holds; the constant name
     * itself is never sent. Renaming a constant leaves the data unchanged, but editing its value
     * changes what is stored.
     */
    enum class AccountType(val value: String) {
        GUEST("Guest"),
        NONE("None"),
        REGISTERED("Registered"),
    }

    /**
     * installAppStore stores one of these lowercase value strings, not the constant name.
     */
    enum class InstallAppStore(val value: String) {
        APPSTORE("appstore"),
        SAMSUNGSTORE("samsungstore"),
        PLAYSTORE("playstore"),
    }

    enum class NewUserReferralType(val value: String) {
        HOUSEPARTY("houseparty"),
        OTHER("other"),
    }

    /**
     * onboardingFlow holds the value string of the chosen constant, so adding a new flow means
     * adding a constant whose value matches the string the data should carry.
     */
    enum class OnboardingFlow(val value: String) {
        APPLE("apple"),
        FACEBOOK("facebook"),
        PHONENUMBER("phonenumber"),
        SNAPCHAT("snapchat"),
        MIGRATION("migration"),
        TIKTOK("tiktok"),
        GOOGLE("google"),
    }

    /**
     * partyStatus is stored as one of these lowercase value strings.
     */
    enum class PartyStatus(val value: String) {
        SEMIPASSIVE("semipassive"),
        ACTIVE("active"),
        PASSIVE("passive"),
    }

}
