/*
 * Inflates the experience carousel row layout for the adapter.
 */
package live.bunch.app.fragments.activity

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemActivityExperienceBinding

internal object ExperienceInflater : (ViewGroup, LayoutInflater) -> AdapterItemActivityExperienceBinding {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): AdapterItemActivityExperienceBinding {
        // attachToRoot is false, so parent only supplies layout params and the adapter attaches
        // the view later.
        return AdapterItemActivityExperienceBinding.inflate(inflater, parent, false)
    }
}
