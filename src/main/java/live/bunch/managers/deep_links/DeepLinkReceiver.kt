/*
 * Declares one entry point that takes a raw deep link for handling.
 */
package live.bunch.managers.deep_links

import live.bunch.model.RawDeepLink

interface DeepLinkReceiver {
    fun onDeepLink(link: RawDeepLink)
}
