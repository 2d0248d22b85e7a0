/*
 * Declares a navigator contract with no methods.
 */
package live.bunch.viewmodel.friends

interface ShareSnapchatViewModel {
    interface Navigator {

    }

}
