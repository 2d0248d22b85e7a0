/*
 * Lets a tab screen react when it is shown and when it is left.
 */
package live.bunch.viewmodel.main_navigation

interface MainNavigationTab {
    fun onTabLeft()

    fun onTabViewed()
}
