/*
 * Contract for the about-clubs screen: an apply action plus forward navigation.
 */
package live.bunch.viewmodel.clubs

interface AboutClubsViewModel {
    interface Navigator {
        suspend fun navigateToAboutClubs()
    }

    fun onApplyTapped()
}
