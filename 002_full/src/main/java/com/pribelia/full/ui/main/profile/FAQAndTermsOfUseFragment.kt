/*
 * Shows either the FAQ page or the terms-of-use page in a WebView, chosen by the isFAQ navigation
 * argument. initViews sets the toolbar title and loads the address from the view model. It then
 * installs page and progress callbacks that hide the loading indicator once the page is done.
 * syncEvent wires the toolbar's left button to the view model's onBack, and setupTheme colours the
 * toolbar. The WebView is destroyed when the fragment's view is torn down.
 */
package com.pribelia.full.ui.main.profile

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.pribelia.base.chat.android_utils.LanguageUtils
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKDataFragment
import com.pribelia.full.databinding.FragmentFaqAndTermsOfUseBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FAQAndTermsOfUseFragment :
    Hilt_FAQAndTermsOfUseFragment(
        R.layout.fragment_faq_and_terms_of_use,
        FAQAndTermsOfUserViewModel::class.java
    ) {

    /**
     * Read lazily from the fragment's arguments; fromBundle throws if the isFAQ key is absent.
     */
    private val args: FAQAndTermsOfUseFragmentArgs by navArgs()

    /**
     * Gives the data-binding variable id that receives the view model.
     */
    override fun setViewModel(): Int = BR.viewModel

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        with(binding.webView) {
            isVisible = true
            if (args.isFAQ) {
                initViewForFAQ()
            } else {
                initViewForTermsOfUser()
            }
            // Both this callback and the chrome client hide the indicator. Whichever fires first
            // wins, and setting isGone to true again is a no-op.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Skip UI updates when the host activity is gone or finishing
                    if (activity?.isFinishing != false) {
                        return
                    }
                    if (view != null) {
                        binding.progressLoading.isGone = true
                    }
                }
            }

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Intermediate progress values are ignored; only the final value of 100 ends
                    // the loading state.
                    if (newProgress == 100) {
                        // A null activity makes the comparison null != false, which is true, so a
                        // detached fragment also returns early.
                        if (activity?.isFinishing != false) {
                            return
                        }
                        if (view != null) {
                            binding.progressLoading.isGone = true
                        }
                    }
                }
            }
            // The SuppressLint on initViews covers this line.
            settings.javaScriptEnabled = true
        }
    }

    private fun initViewForFAQ() {
        with(binding) {
            toolbar.setTitle(getString(R.string.profile_frequently_asked_questions))
            // Inside with(binding) the receiver is the binding, so the qualified this picks the
            // fragment's view model and not a binding member.
            webView.loadUrl(this@FAQAndTermsOfUseFragment.viewModel.getContentForFAQ())
            LanguageUtils.updateLocale(requireContext(), LanguageUtils.getLanguage())
        }
    }

    private fun initViewForTermsOfUser() {
        with(binding) {
            toolbar.setTitle(getString(R.string.profile_terms_of_use))
            webView.loadUrl(this@FAQAndTermsOfUseFragment.viewModel.getContentForTermsOfUser())
            LanguageUtils.updateLocale(requireContext(), LanguageUtils.getLanguage())
        }
    }

    /**
     * Nothing to load here; all content comes from the address loaded in initViews.
     */
    override fun initData() {
    }

    override fun syncEvent() {
        with(binding) {
            toolbar.setOnLeftClickListener { this@FAQAndTermsOfUseFragment.viewModel.onBack() }
        }
    }

    override fun setupTheme() {
        themeHelperImpl.setThemeColorForViews(arrayOf(binding.toolbar))
    }

    override fun onDestroyView() {
        // Releases the WebView before the superclass handles the view's destruction.
        binding.webView.destroy()
        super.onDestroyView()
    }
}
