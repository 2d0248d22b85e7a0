/*
 * Recycling a YouTube row does no cleanup here; the invoke body is empty.
 */
package live.bunch.app.fragments.activity

import androidx.viewbinding.ViewBinding

class YouTubeRecycler : Function1<ViewBinding, Unit> {
    override fun invoke(binding: ViewBinding) {}
}
