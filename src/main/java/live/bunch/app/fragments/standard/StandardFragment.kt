package live.bunch.app.fragments.standard

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus
import live.bunch.app.metrics.lifecycleObserver
import live.bunch.app.utils.focusAndShowKeyboard
import live.bunch.app.utils.hideKeyboard
import live.bunch.core.core
import live.bunch.metrics.ScreenLifecycleTracker
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.viewmodel.navigation.NavigationResultProducer

/**
 * Base class for fragments.
 */
abstract class StandardFragment : Fragment() {

    /**
     * The view model for this screen.
     */
    protected abstract val viewModel: Any?

    /**
     * Whether the screen shows light navigation bar buttons over a dark bar; applied when its view is
     * created.
     */
    protected open val useDarkNavigationBar: Boolean = false

    private var producedResult: Any? = null

    /**
     * Resolved lazily because core() is only reached on first use, after the tracker is first
     * needed in onCreate.
     */
    private val screenLifecycleTracker: ScreenLifecycleTracker by lazy {
        core().screenLifecycleTracker()
    }

    /**
     * Scope for coroutines tied to this fragment. It is cancelled when the fragment is detached.
     */
    protected val scope: CoroutineScope = MainScope() + CoroutineName("ViewModelScope")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is given a function reference rather than a value, so metadata() is
        // evaluated when events fire, and it throws if viewModel is not a ScreenMetadataProvider.
        lifecycle.addObserver(screenLifecycleTracker.lifecycleObserver(::metadata))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.let { WindowCompat.getInsetsController(it, view).isAppearanceLightNavigationBars = !useDarkNavigationBar }
        // Calling metadata() here makes a misconfigured view model fail as soon as the view
        // exists, not later in a lifecycle callback.
        waitForInitialization(metadata())
    }

    override fun onDetach() {
        super.onDetach()
        // Cancelled on detach, so coroutines in scope, including ones a view model was given, stop
        // once the fragment leaves; scope is never restarted, so the fragment is not meant to be
        // reattached.
        scope.cancel()
        // Exactly one of produceResult or cancelResult is sent per token: a result stored by
        // produce() wins, and any other exit, including back presses, counts as a cancel.
        navigationToken()?.let { navigationToken ->
            producedResult?.let { producedResult ->
                navigator().produceResult(navigationToken, producedResult)
            } ?: let {
                navigator().cancelResult(navigationToken)
            }
        }
    }

    /**
     * Requests focus on a [EditText], and shows the keyboard.
     *
     * @param editText [EditText] for which the keyboard should be requested.
     */
    protected fun showKeyboard(editText: EditText) {
        editText.focusAndShowKeyboard()
    }

    /**
     * Hides the keyboard.
     */
    fun hideKeyboard(): Unit? = view?.hideKeyboard()

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(null)
    }

    /**
     * Creates a [NavigationResultProducer].
     */
    protected fun <T : Any> resultProducer(): NavigationResultProducer<T> {
        return NavigationResultProducerImpl()
    }

    /**
     * Inner so produce() can write producedResult, which onDetach reports; popping alone does not
     * deliver anything.
     */
    private inner class NavigationResultProducerImpl<T : Any> : NavigationResultProducer<T> {

        override fun produce(result: T) {
            // Must be stored before popping, because the pop can lead to onDetach, which reads it.
            producedResult = result
            findNavController().popBackStack()
        }

        override fun cancel() {
            findNavController().popBackStack()
        }

    }

    /**
     * Obtains metadata on [viewModel].
     */
    fun metadata(): ScreenMetadata {
        // Copied to a local so the smart cast from the type check holds for the return.
        val viewModel = viewModel
        if (viewModel !is ScreenMetadataProvider) {
            throw Exception(
                "viewModel $viewModel does not implement ScreenMetadataProvider. " +
                        "Did you forget to annotate it with @Screen, or to wrap it with wrapViewModel()?"
            )
        }
        return viewModel.metadata
    }

}
