package live.bunch.metrics

/**
 * Helps to track free-form tab navigation
 *
 */
interface TabNavigationTracker {
    /**
     * Sets metadata for the tabs root
     *
     * Must be called only once
     */
    fun setRootMetadata(metadata: ScreenMetadata)

    /**
     * Controls visibility of tabs to measure time of user viewing them
     */
    fun onTabsVisibilityChanged(visible: Boolean)

    /**
     * Notify this function when user is interacting with target tab
     */
    fun onTabFocused(tabName: String)
}
