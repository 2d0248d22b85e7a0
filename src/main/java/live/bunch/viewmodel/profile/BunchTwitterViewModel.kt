/*
 * Declares a view-model contract whose only member is a Navigator with the single call
 * navigateToBunchTwitter.
 */
package live.bunch.viewmodel.profile

interface BunchTwitterViewModel {
    interface Navigator {
        fun navigateToBunchTwitter()
    }
}
