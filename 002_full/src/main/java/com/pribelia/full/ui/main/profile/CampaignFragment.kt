/*
 * Loads the page given by the navigation argument url in a WebView and connects it to the app. A
 * WebViewClient intercepts every navigation and reads api_url and share_url from links that
 * contain share_url. Callbacks on both the WebViewClient and the WebChromeClient hide the progress
 * indicator. When the page asks for a file, its callback is kept in filePathCallback until
 * onActivityResult answers it, so a newer request replaces an unanswered one. The activity's
 * campaign bubble is hidden in initViews and shown again in onDestroyView.
 */
package com.pribelia.full.ui.main.profile

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.databinding.FragmentCampaignBinding
import com.pribelia.full.ui.sdk.NetAloActivity
import com.pribelia.full.ui.sdk.NetAloViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CampaignFragment :
    Hilt_CampaignFragment<FragmentCampaignBinding, ReferralViewModel>(
        R.layout.fragment_campaign, ReferralViewModel::class.java
    ) {
    companion object {
        /**
         * Request code that ties the image chooser launched from onShowFileChooser to the matching
         * branch in onActivityResult.
         */
        const val FILE_CHOOSER_RESULT_CODE = 1005
        const val SHARE_LISTENER_CODE = 1006
    }

    private val netAloViewModel: NetAloViewModel by activityViewModels()
    private val args: CampaignFragmentArgs by navArgs()

    /**
     * Held between onShowFileChooser and onActivityResult, then reset to null once answered so the
     * page is never answered twice.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var apiUrlSucess: String? = null

    override fun setViewModel(): Int = BR.viewModel
    override fun syncEvent() {}

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        (requireActivity() as? NetAloActivity)?.showCampaignBubble(false)

        binding.webView.webViewClient = object : WebViewClient() {
            // Returning true for every URL means the WebView never follows a link itself. Only
            // links containing share_url are read, and each query parameter is used only when
            // present, so a link without api_url leaves the stored value unchanged.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                if (url.contains("share_url")) {
                    val uri: Uri? = Uri.parse(url)
                    if (uri != null) {
                        uri.getQueryParameter("api_url")?.let {
                            apiUrlSucess = it
                        }

                        uri.getQueryParameter("share_url")?.let {
                            shareToFacebook(it)
                        }
                    }
                }
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The page can finish after the fragment has left its activity; checking activity
                // first keeps requireActivity from throwing.
                if (activity == null || requireActivity().isFinishing || view == null) return
                binding.progressLoading.visibility = View.GONE
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Also hides the indicator at 100 percent, so whichever of this or onPageFinished
                // comes first removes it.
                if (newProgress == 100) {
                    if (activity == null || requireActivity().isFinishing || view == null) return
                    binding.progressLoading.visibility = View.GONE
                }
            }

            override fun onShowFileChooser(
                webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Returning true below tells the WebView this callback will be answered later, so
                // it is stored on the fragment rather than on the client.
                this@CampaignFragment.filePathCallback = filePathCallback

                val i = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI)
                i.type = "image/*"
                startActivityForResult(
                    Intent.createChooser(i, "File Chooser"),
                    FILE_CHOOSER_RESULT_CODE
                )
                return true
            }
        }
        binding.webView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_green_gchat))
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // With a null url nothing is loaded.
        args.url?.let {
            binding.webView.loadUrl(it)
        }
    }


    override fun initData() {
    }

    override fun setupTheme() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful pick with data hands the image to the page; any other result answers the
        // stored callback with null so the page can ask again.
        if (requestCode == FILE_CHOOSER_RESULT_CODE && filePathCallback.isNotNull) {
            val uri = if (resultCode == RESULT_OK) data?.data else null
            filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
            filePathCallback = null
        }
    }

    override fun onDestroyView() {
        // requireActivity throws once the fragment is detached; the catch keeps that from skipping
        // super.onDestroyView below.
        try {
            binding.webView.destroy()
            (requireActivity() as? NetAloActivity)?.showCampaignBubble()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    private fun shareToFacebook(shareUrl: String) {
    }
}
