/*
 * Extension functions feed Flow values into ImageView state through bindProperty. Each call passes
 * the view, a property key, a flow and a block that applies one emitted value. Remote images are
 * loaded by Glide with the application context. bindImageUrl is the core loader, and
 * bindProfilePicUrl and bindProfilePicture build on it by adding avatar defaults and a background
 * tint. bindImageUrl, bindImageUri, bindImage and bindImageDrawable all use the property key
 * "image", while the tint binding uses "drawableTint".
 */
package live.bunch.app.bindings

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.ProfilePicture
import live.bunch.model.URI
import live.bunch.model.URL

/**
 * Loads the path of each emitted URL with Glide into this view, and shows loadingView from the
 * start of each load until it succeeds or fails; glideConfig adjusts the request before the
 * listener is attached.
 */
fun ImageView.bindImageUrl(
    urlFlow: Flow<URL?>,
    loadingView: View? = null,
    glideConfig: RequestBuilder<Drawable>.() -> Unit = {},
) {
    bindProperty(
        view = this,
        propertyKey = "image",
        valueFlow = urlFlow.map { it?.path }
    ) { url ->
        loadingView?.isVisible = url != null
        // A null URL hides loadingView, starts no request and leaves the current image unchanged.
        if (url == null) return@bindProperty
        val glidePreBuilder = Glide
            .with(context.applicationContext)
            .load(url)
        glideConfig(glidePreBuilder)
        val glideBuilder = glidePreBuilder
            .listener(object : RequestListener<Drawable> {
                // Both callbacks hide loadingView and return false, so Glide still sets the loaded
                // image or its error drawable itself.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    loadingView?.isVisible = false
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    loadingView?.isVisible = false
                    return false
                }
            })
        glideBuilder.into(this)
    }
}

fun ImageView.bindProfilePicture(
    flow: Flow<ProfilePicture?>,
    glideConfig: RequestBuilder<Drawable>.() -> Unit = {},
) {
    // A null picture becomes null in both derived flows.
    bindProfilePicUrl(flow.map { it?.url }, glideConfig)
    bindBackgroundTintResourceHex(flow.map { it?.backgroundColor })
}

fun ImageView.bindImageUri(
    uriFlow: Flow<URI?>,
    default: Int
) {
    bindProperty(
        view = this,
        propertyKey = "image",
        valueFlow = uriFlow
    ) { uri ->
        if (uri == null)
            // The default resource ID is shown whenever the URI is null.
            setImageResource(default)
        else
            setImageURI(Uri.parse(uri.uri))
    }
}

/**
 * A null tint clears the tint.
 */
fun ImageView.bindDrawableTint(
    tintFlow: Flow<Int?>
) {
    bindProperty(
        view = this,
        propertyKey = "drawableTint",
        valueFlow = tintFlow
    ) { tint ->
        imageTintList = tint?.let { ColorStateList.valueOf(it) }
    }
}

/**
 * A local reference shows its resource, through Glide when it asks for it; a remote one is loaded
 * by Glide like bindImageUrl, and a null URL leaves the shown image in place.
 */
fun ImageView.bindImage(flow: Flow<ImageReference>) {
    bindProperty(
        view = this,
        propertyKey = "image",
        valueFlow = flow
    ) { reference ->
        when (reference) {
            is ImageReference.Local ->
                if (reference.useGlide) Glide.with(context.applicationContext).load(reference.resId).into(this)
                else setImageResource(reference.resId)
            is ImageReference.Remote ->
                reference.url?.let { Glide.with(context.applicationContext).load(it.path).into(this) }
        }
    }
}

fun ImageView.bindProfilePicUrl(
    urlFlow: Flow<URL?>,
    // has to run after default config
    glideConfig: RequestBuilder<Drawable>.() -> Unit,
) {
    bindImageUrl(urlFlow) {
        // The avatar defaults are applied first, so glideConfig can override the placeholder or
        // fallback.
        configureProfilePicture()
        glideConfig.invoke(this)
    }
}

infix fun ImageView.bindImageDrawable(
    resourceIdFlow: Flow<Int>,
) {
    // Each emitted resource ID is set directly, without Glide.
    bindProperty(
        view = this,
        propertyKey = "image",
        valueFlow = resourceIdFlow
    ) { idRes ->
        setImageResource(idRes)
    }
}

private fun RequestBuilder<Drawable>.configureProfilePicture() {
    // The default avatar is shown while a request is loading.
    placeholder(R.drawable.default_avatar)
    fallback(R.drawable.default_avatar)
}
