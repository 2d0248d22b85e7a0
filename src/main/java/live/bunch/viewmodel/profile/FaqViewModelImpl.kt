/*
 * Supplies the FAQ screen with a fixed help-page URL.
 */
package live.bunch.viewmodel.profile

import live.bunch.model.URL

class FaqViewModelImpl : FaqViewModel {

    companion object;

    override val url: URL = URL("https://help.example/faq")
}
