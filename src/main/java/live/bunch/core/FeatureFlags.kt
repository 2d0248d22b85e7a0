/*
 * Keeps a set of boolean feature flags, each stored in its own private holder object that is
 * created only on first write. Every getter reads through a nullable backing field and falls back
 * to false, so a flag that was never set reads the same as one set to false. Writes go through an
 * elvis-and-also step that creates the holder, stores it in the field, then assigns the value;
 * later writes reuse that holder. Three flags have no writer, and their holders expose a fixed
 * false value, so they read false.
 */
package live.bunch.core

class FeatureFlags {
    /**
     * On the first call the elvis branch builds a new holder, and also() stores it in the backing
     * field before the value is assigned, so later calls hit the existing holder. Only a writer
     * exists for this flag here.
     */
    fun setIsInstantActivitiesEnabled(enabled: Boolean) {
        (_isInstantActivitiesEnabled ?: IsInstantActivitiesEnabled().also { _isInstantActivitiesEnabled = it })
            .value = enabled
    }

    /**
     * Same create-on-first-write pattern as the instant activities writer; it is a plain function
     * rather than a property setter.
     */
    fun setIsMotdEnabled(enabled: Boolean) {
        (_isMotdEnabled ?: IsMotdEnabled().also { _isMotdEnabled = it })
            .value = enabled
    }

    /**
     * The null check means reading before any write yields false, without creating a holder.
     */
    var isDetailedLoadingEnabled: Boolean
        get() = _isDetailedLoadingEnabled?.value ?: false
        /**
         * For a property named isX, Kotlin's default Java setter name drops the "is" prefix,
         * giving setDetailedLoadingEnabled. This annotation keeps the Java name
         * setIsDetailedLoadingEnabled, alongside the getter isDetailedLoadingEnabled().
         */
        @JvmName("setIsDetailedLoadingEnabled")
        set(enabled) {
            (_isDetailedLoadingEnabled ?: IsDetailedLoadingEnabled().also { _isDetailedLoadingEnabled = it })
                .value = enabled
        }

    var isCameraSafetyEnabled: Boolean
        get() = _isCameraSafetyEnabled?.value ?: false
        @JvmName("setIsCameraSafetyEnabled")
        set(enabled) {
            (_isCameraSafetyEnabled ?: IsCameraSafetyEnabled().also { _isCameraSafetyEnabled = it })
                .value = enabled
        }

    var isNewLoadingEnabled: Boolean
        get() = _isNewLoadingEnabled?.value ?: false
        @JvmName("setIsNewLoadingEnabled")
        set(enabled) {
            (_isNewLoadingEnabled ?: IsNewLoadingEnabled().also { _isNewLoadingEnabled = it })
                .value = enabled
        }

    /**
     * Same nullable-holder read and create-on-first-write pattern as isDetailedLoadingEnabled,
     * with the same Java setter naming.
     */
    var isClubsEnabled: Boolean
        get() = _isClubsEnabled?.value ?: false
        @JvmName("setIsClubsEnabled")
        set(enabled) {
            (_isClubsEnabled ?: IsClubsEnabled().also { _isClubsEnabled = it })
                .value = enabled
        }

    var isGroupDetailsModalEnabled: Boolean
        get() = _isGroupDetailsModalEnabled?.value ?: false
        @JvmName("setIsGroupDetailsModalEnabled")
        set(enabled) {
            (_isGroupDetailsModalEnabled ?: IsGroupDetailsModalEnabled().also { _isGroupDetailsModalEnabled = it })
                .value = enabled
        }

    var isProfileSystemDesignEnabled: Boolean
        get() = _isProfileSystemDesignEnabled?.value ?: false
        @JvmName("setIsProfileSystemDesignEnabled")
        set(enabled) {
            (_isProfileSystemDesignEnabled
                ?: IsProfileSystemDesignEnabled().also { _isProfileSystemDesignEnabled = it })
                .value = enabled
        }

    var isContactsMatchingEnabled: Boolean
        get() = _isContactsMatchingEnabled?.value ?: false
        @JvmName("setIsContactsMatchingEnabled")
        set(enabled) {
            (_isContactsMatchingEnabled
                ?: IsContactsMatchingEnabled().also { _isContactsMatchingEnabled = it })
                .value = enabled
        }

    var isFreeToPaidEnabled: Boolean
        get() = _isFreeToPaidEnabled?.value ?: false
        @JvmName("setIsFreeToPaidEnabled")
        set(enabled) {
            (_isFreeToPaidEnabled ?: IsFreeToPaidEnabled().also { _isFreeToPaidEnabled = it })
                .value = enabled
        }

    var isFreeToPaidHomesEnabled: Boolean
        get() = _isFreeToPaidHomesEnabled?.value ?: false
        @JvmName("setIsFreeToPaidHomesEnabled")
        set(enabled) {
            (_isFreeToPaidHomesEnabled ?: IsFreeToPaidHomesEnabled().also { _isFreeToPaidHomesEnabled = it })
                .value = enabled
        }

    /**
     * Read-only, and no code in this class creates its holder, so it returns false.
     */
    val isFreeToPaidMigrationEnabled: Boolean
        get() = _isFreeToPaidMigrationEnabled?.value ?: false

    /** Read-only like isFreeToPaidMigrationEnabled: false while nothing creates its holder. */
    fun isOnDemandUnityEnabled(): Boolean = _isOnDemandUnityEnabled?.value ?: false

    /**
     * Exposed as a function, like isOnDemandUnityEnabled, and it reads false for the same reason.
     */
    fun isOnboardingSuggestedFriendsEnabled(): Boolean = _isOnboardingSuggestedFriendsEnabled?.value ?: false

    var isNewOnboardingEnabled: Boolean
        get() = _isNewOnboardingEnabled?.value ?: false
        @JvmName("setIsNewOnboardingEnabled")
        set(enabled) {
            (_isNewOnboardingEnabled ?: IsNewOnboardingEnabled().also { _isNewOnboardingEnabled = it })
                .value = enabled
        }

    /**
     * Each backing field stays null until its flag is first written, and a null field reads as
     * false.
     */
    private var _isInstantActivitiesEnabled: IsInstantActivitiesEnabled? = null
    private var _isMotdEnabled: IsMotdEnabled? = null
    private var _isDetailedLoadingEnabled: IsDetailedLoadingEnabled? = null
    private var _isCameraSafetyEnabled: IsCameraSafetyEnabled? = null
    private var _isNewLoadingEnabled: IsNewLoadingEnabled? = null
    private var _isClubsEnabled: IsClubsEnabled? = null
    private var _isGroupDetailsModalEnabled: IsGroupDetailsModalEnabled? = null
    private var _isProfileSystemDesignEnabled: IsProfileSystemDesignEnabled? = null
    private var _isContactsMatchingEnabled: IsContactsMatchingEnabled? = null
    private var _isFreeToPaidEnabled: IsFreeToPaidEnabled? = null
    private var _isFreeToPaidHomesEnabled: IsFreeToPaidHomesEnabled? = null
    private var _isNewOnboardingEnabled: IsNewOnboardingEnabled? = null
    private var _isFreeToPaidMigrationEnabled: IsFreeToPaidMigrationEnabled? = null
    private var _isOnDemandUnityEnabled: IsOnDemandUnityEnabled? = null
    private var _isOnboardingSuggestedFriendsEnabled: IsOnboardingSuggestedFriendsEnabled? = null

    /**
     * Holder for one flag: a mutable value that starts false, plus a private snake_case name
     * string. The companion object is empty.
     */
    private class IsInstantActivitiesEnabled {
        var value: Boolean = false
        private val name = "is_instant_activities_enabled"

        companion object
    }

    private class IsMotdEnabled {
        var value: Boolean = false
        private val name = "is_motd_enabled"

        companion object
    }

    private class IsDetailedLoadingEnabled {
        var value: Boolean = false
        private val name = "is_detailed_loading_enabled"

        companion object
    }

    private class IsCameraSafetyEnabled {
        var value: Boolean = false
        private val name = "is_camera_safety_enabled"

        companion object
    }

    private class IsNewLoadingEnabled {
        var value: Boolean = false
        private val name = "is_new_loading_enabled"

        companion object
    }

    private class IsClubsEnabled {
        var value: Boolean = false
        private val name = "is_clubs_enabled"

        companion object
    }

    private class IsGroupDetailsModalEnabled {
        var value: Boolean = false
        private val name = "is_group_details_modal_enabled"

        companion object
    }

    private class IsProfileSystemDesignEnabled {
        var value: Boolean = false
        private val name = "is_profile_system_design_enabled"

        companion object
    }

    private class IsContactsMatchingEnabled {
        var value: Boolean = false
        private val name = "is_contacts_matching_enabled"

        companion object
    }

    private class IsFreeToPaidEnabled {
        var value: Boolean = false
        private val name = "is_free_to_paid_enabled"

        companion object
    }

    private class IsFreeToPaidHomesEnabled {
        var value: Boolean = false
        private val name = "is_free_to_paid_homes_enabled"

        companion object
    }

    private class IsNewOnboardingEnabled {
        var value: Boolean = false
        private val name = "is_new_onboarding_enabled"

        companion object
    }

    /**
     * Unlike the writable holders, value here is a val fixed at false, so even a created instance
     * could never report true.
     */
    private class IsFreeToPaidMigrationEnabled {
        val value: Boolean = false
        private val name = "is_free_to_paid_migration_enabled"

        companion object
    }

    /**
     * Same fixed-false shape as the migration holder, but without a companion object.
     */
    private class IsOnDemandUnityEnabled {
        val value: Boolean = false
        private val name = "is_on_demand_unity_enabled"
    }

    private class IsOnboardingSuggestedFriendsEnabled {
        val value: Boolean = false
        private val name = "is_onboarding_suggested_friends_enabled"
    }
}
