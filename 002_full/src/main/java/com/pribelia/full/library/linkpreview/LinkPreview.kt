/*
 * Builds a link-preview card: a vertical layout of an image and three text rows, filled from a web
 * page's metadata. load first checks a 50-entry cache shared by every card. On a miss it launches
 * a coroutine on the card's main-thread scope, and parse fetches the page and scans the start of
 * its HTML on the IO dispatcher; the result is then cached and shown. linkData is the shared
 * state: it holds the bare link while loading, is replaced by show, and is read by the click
 * handler. The scope is cancelled on detach and rebuilt on the next attach.
 */
package com.pribelia.full.library.linkpreview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.util.LruCache
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.pribelia.full.R
import com.pribelia.full.library.linkpreview.callback.LinkClickListener
import com.pribelia.full.library.linkpreview.callback.LinkViewCallback
import com.pribelia.full.library.linkpreview.callback.ParserCallback
import com.pribelia.full.library.linkpreview.util.Helper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * A card previewing a web link: the page's picture, title, description and site. [load] fetches
 * the page (results are cached per link) and fills the card; a tap goes to the listener set with
 * [setClickListener], or opens the link in the browser when there is none.
 */
class LinkPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val imageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        adjustViewBounds = true
    }
    private val titleView = textView(maxLines = 2).apply { setTypeface(typeface, Typeface.BOLD) }
    private val descriptionView = textView(maxLines = 3)
    private val siteView = textView(maxLines = 1)

    /**
     * Replaced in onAttachedToWindow once onDetachedFromWindow has cancelled it.
     */
    private var scope = newScope()
    private var loadJob: Job? = null
    private var linkData: LinkData? = null
    private var clickListener: LinkClickListener? = null

    init {
        orientation = VERTICAL
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, Helper.dpToPx(context, IMAGE_HEIGHT_DP).toInt()))
        listOf(titleView, descriptionView, siteView).forEach { addView(it) }
        val padding = Helper.dpToPx(context, TEXT_PADDING_DP).toInt()
        listOf(titleView, descriptionView, siteView).forEach { it.setPadding(padding, padding / 2, padding, 0) }
        descriptionView.setTextColor(Helper.getColor(context, R.color.color_sub_text))
        siteView.setTextColor(Helper.getColor(context, R.color.color_sub_text))
        setOnClickListener { view ->
            val data = linkData ?: return@setOnClickListener
            // A set listener takes the tap instead of the browser; onLinkClicked runs only when
            // clickListener is null.
            clickListener?.onClick(view, data) ?: onLinkClicked()
        }
    }

    fun setClickListener(listener: LinkClickListener?) {
        clickListener = listener
    }

    /** Opens the previewed link in the browser. */
    fun onLinkClicked() {
        val url = linkData?.url ?: return
        try {
            // NEW_TASK lets the intent start even when context is not an activity.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /** Shows the preview of [link]; [callback] hears whether the page could be read. */
    fun load(link: String, callback: LinkViewCallback? = null) {
        // Cancelling the earlier load keeps a slow earlier page from overwriting this one.
        loadJob?.cancel()
        cache.get(link)?.let {
            show(it)
            callback?.onSuccess(it)
            return
        }
        // Until the page arrives, a tap opens the bare link.
        linkData = LinkData(link)
        loadJob = scope.launch {
            parse(link, object : ParserCallback {
                override fun onData(linkData: LinkData) {
                    // Only successes are cached, so a failed link is fetched again on the next
                    // load.
                    cache.put(link, linkData)
                    show(linkData)
                    callback?.onSuccess(linkData)
                }

                // The card keeps what it showed before; the error only reaches callback.
                override fun onError(exception: Exception) {
                    callback?.onError(exception)
                }
            })
        }
    }

    private fun show(data: LinkData) {
        linkData = data
        titleView.text = data.title
        titleView.isVisible = !data.title.isNullOrBlank()
        descriptionView.text = data.description
        descriptionView.isVisible = !data.description.isNullOrBlank()
        siteView.text = data.siteName ?: Uri.parse(data.url).host
        imageView.isVisible = !data.imageUrl.isNullOrBlank()
        // Clearing drops any earlier picture, so a reused card doesn't keep showing it.
        if (imageView.isVisible) Glide.with(this).load(data.imageUrl).into(imageView) else Glide.with(this).clear(imageView)
    }

    /** Reads the page's Open Graph tags (falling back to its title tag) off the main thread. */
    private suspend fun parse(link: String, callback: ParserCallback) {
        // If loadJob is cancelled during the request, withContext throws on return, so neither
        // callback fires for the old link.
        val result = withContext(Dispatchers.IO) {
            runCatching {
                val url = if (link.startsWith("http://") || link.startsWith("https://")) link else "https://$link"
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) error("HTTP ${response.code}")
                    // request buffers up to MAX_HTML_BYTES (64 KiB) and snapshot decodes only what
                    // is buffered, so tags further down a long page are missed; a missing body
                    // gives "".
                    val html = response.body?.source()?.let { source ->
                        source.request(MAX_HTML_BYTES)
                        source.buffer.snapshot().utf8()
                    }.orEmpty()
                    // A field is null when its tag is absent or blank, and show hides that row.
                    LinkData(
                        url = url,
                        title = meta(html, "og:title") ?: TITLE_TAG.find(html)?.groupValues?.get(1)?.let(::decode),
                        description = meta(html, "og:description") ?: meta(html, "description"),
                        imageUrl = meta(html, "og:image"),
                        siteName = meta(html, "og:site_name")
                    )
                }
            }
        }
        // A Throwable that isn't an Exception is wrapped, so ParserCallback always gets an
        // Exception.
        result.fold({ callback.onData(it) }, { callback.onError(it as? Exception ?: Exception(it)) })
    }

    private fun meta(html: String, name: String): String? {
        // Matches the whole tag whichever attribute comes first, e.g. <meta content="Hi &amp; bye"
        // property="og:title"> for "og:title".
        val tag = Regex("<meta[^>]+(?:property|name)=[\"']${Regex.escape(name)}[\"'][^>]*>", RegexOption.IGNORE_CASE)
            .find(html)?.value ?: return null
        // Group 2 is the text between matching quotes, with group 1 holding the quote, so the
        // other quote kind may appear inside. Decoding turns "Hi &amp; bye" into "Hi & bye", and a
        // blank result counts as missing.
        return CONTENT.find(tag)?.groupValues?.get(2)?.let(::decode)?.takeIf { it.isNotBlank() }
    }

    /**
     * fromHtml turns entities into characters, and trim removes the line breaks that title tags
     * often wrap around their text.
     */
    private fun decode(text: String) = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()

    private fun textView(maxLines: Int) = TextView(context).apply {
        this.maxLines = maxLines
        ellipsize = TextUtils.TruncateAt.END
    }

    private fun newScope() = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!scope.isActiveScope()) scope = newScope()
    }

    override fun onDetachedFromWindow() {
        // Cancelling the scope also cancels loadJob, so no result reaches a detached card.
        scope.cancel()
        super.onDetachedFromWindow()
    }

    private fun CoroutineScope.isActiveScope() = coroutineContext[Job]?.isActive == true

    private companion object {
        const val IMAGE_HEIGHT_DP = 140
        const val TEXT_PADDING_DP = 8
        const val MAX_HTML_BYTES = 64L * 1024
        val TITLE_TAG = Regex("<title[^>]*>(.*?)</title>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
        val CONTENT = Regex("content=([\"'])([\\s\\S]*?)\\1", RegexOption.IGNORE_CASE)
        /**
         * One client serves every card, with 10-second connect and read timeouts.
         */
        val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
        /**
         * Shared by all cards; the least recently used of 50 links is evicted first.
         */
        val cache = LruCache<String, LinkData>(50)
    }
}
