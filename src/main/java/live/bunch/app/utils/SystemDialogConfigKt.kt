/*
 * Applies a SystemDialogConfig to a SystemDialogLayout. The message is always set, while the title
 * and each button are made visible and filled in only when the config provides them.
 */
package live.bunch.app.utils

import androidx.core.view.isVisible
import live.bunch.palette.components.SystemDialogLayout

fun SystemDialogLayout.configure(config: SystemDialogConfig) {
    // A null title or button is not hidden here, so those views keep whatever visibility and text
    // the layout already had.
    config.title?.let {
        titleTextView.isVisible = true
        titleTextView.text = it
    }

    messageTextView.text = config.message

    config.positiveButton?.let {
        positiveButton.isVisible = true
        positiveButton.text = it.text
        // The click listener ignores the clicked view and simply runs the configured callback.
        positiveButton.setOnClickListener { _ -> it.onClick() }
    }

    config.negativeButton?.let {
        negativeButton.isVisible = true
        negativeButton.text = it.text
        negativeButton.setOnClickListener { _ -> it.onClick() }
    }
}
