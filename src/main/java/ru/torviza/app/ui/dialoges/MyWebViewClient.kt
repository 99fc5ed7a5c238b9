package ru.torviza.app.ui.dialoges

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps the registration form's pages inside the dialog's WebView.
 */
class MyWebViewClient : WebViewClient() {

    /**
     * Returning false lets this WebView load each link itself rather than handing it to another
     * app.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false
}
