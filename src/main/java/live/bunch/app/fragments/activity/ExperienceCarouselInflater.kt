/*
 * Inflates the experience carousel row layout for the given parent and returns its binding
 * unattached, since false is passed.
 */
package live.bunch.app.fragments.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemActivityExperienceCarouselBinding

class ExperienceCarouselInflater : (ViewGroup, LayoutInflater) -> ViewBinding {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
        return AdapterItemActivityExperienceCarouselBinding.inflate(inflater, parent, false)
    }
}
