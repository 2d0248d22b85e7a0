package live.bunch.repository.party

import live.bunch.model.URL

internal object GameLinkMapper : ((String) -> URL) {

    /**
     * Wraps the raw string unchanged; no validation is done here.
     */
    override fun invoke(value: String) = URL(value)
}
