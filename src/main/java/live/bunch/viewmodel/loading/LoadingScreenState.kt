/*
 * States a loading screen can report; the home and open space cases carry display data, and the
 * rest are singletons.
 */
package live.bunch.viewmodel.loading

sealed class LoadingScreenState {
    object WaitingForSession : LoadingScreenState()
    object WaitingForUnity : LoadingScreenState()
    object WaitingForNetwork : LoadingScreenState()
    object RestoringSpace : LoadingScreenState()
    data class LoadingHomeSpace(val isMyHome: Boolean, val ownerName: String) : LoadingScreenState()
    data class LoadingOpenSpace(val spaceName: String) : LoadingScreenState()
    object Ready : LoadingScreenState()
}
