/*
 * Implements an in-app web browser screen built on a WebView. The search field's Go action either
 * loads typed text that starts with "http" as a URL or turns it into a DuckDuckGo query, and the
 * page opens on the DuckDuckGo home page. handleBrowser turns on JavaScript and DOM storage, keeps
 * every link inside the WebView and drives the progress bar from load progress. The back button
 * first walks the page history, then leaves the screen. The binding lives only between
 * onCreateView and onDestroyView.
 */
package com.privero.ccn_vpn.ui

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.privero.ccn_vpn.databinding.FragmentPrivateBrowserBinding
import com.privero.ccn_vpn.utils.MySharePreference
import java.net.URLEncoder

class PrivateBrowserFragment : Fragment() {
    private var _binding: FragmentPrivateBrowserBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPrivateBrowserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.searchEt.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, action: Int, event: KeyEvent?): Boolean {
                // Only the Go action loads anything, but returning true marks every editor action
                // as handled.
                if (action == EditorInfo.IME_ACTION_GO) {
                    val url: String = binding.searchEt.text.toString()
                    // Empty input is ignored.
                    if (url.length > 0) {
                        if (url.startsWith("http")) {
                            binding.webView.loadUrl(url)
                        } else {
                            val search = "https://duckduckgo.com/?q=${URLEncoder.encode(url, "UTF-8")}"
                            binding.webView.loadUrl(search)
                        }
                    }
                }
                return true
            }
        })

        // setForceDarkAllowed exists only from API 29, so older devices keep the default
        // rendering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            val isDarkAllowed = !MySharePreference.isLightMode()
            binding.webView.setForceDarkAllowed(isDarkAllowed)
        }


        binding.webView.loadUrl("https://duckduckgo.com/")
        binding.searchEt.setText("https://duckduckgo.com/")
        handleBrowser()

        // Tied to the view lifecycle, so the callback is removed with the view; it consumes back
        // presses while history exists and pops the screen only once none is left.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (binding.webView.canGoBack())
                binding.webView.goBack()
            else
                findNavController().popBackStack()
        }
    }

    private fun handleBrowser() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.setSupportMultipleWindows(false)
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // Loads every requested link in this same WebView and returns true, so navigation
            // never hands off to an external browser.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                binding.webView.loadUrl(request?.url.toString())
                return true
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                try {
                    // Example: progress 45 shows the bar at 45; progress 100 hides it until the
                    // next load reports less than 100.
                    binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                    binding.progressBar.progress = newProgress
                } catch (e: Exception) {
                    binding.progressBar.visibility = View.GONE

                }

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroyed before the binding is cleared, because the binding is the only reference used
        // here to reach the WebView.
        binding.webView.destroy()
        _binding = null
    }

    companion object{
        private const val TAG = "PrivateBrowserFragment"
    }

}
