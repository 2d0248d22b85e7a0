/*
 * Declares a view-model contract whose only member is a Navigator with the single call
 * navigateToBunchInstagram.
 */
package live.bunch.viewmodel.profile

interface BunchInstagramViewModel {
    interface Navigator {
        fun navigateToBunchInstagram()
    }
}
