/*
 * Shows a payment confirmation page in a WebView and reports success to the activity that launched
 * it. onCreate inflates the layout, injects dependencies, gets ConfirmPayViewModel and observes
 * its error stream. It then loads the URL from the intent's bundle extra. If the page navigates to
 * a fixed success URL, the activity finishes with RESULT_OK.
 */
package ru.torviza.app.ui.activities.confirmPay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.torviza.app.App
import ru.torviza.app.databinding.ActivityConfirmPayBinding
import ru.torviza.app.di.viewmodel.ViewModelFactory
import ru.torviza.app.helpers.dialogMessage

class ConfirmPayActivity : AppCompatActivity() {

    private lateinit var binding: ActivityConfirmPayBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var vm: ConfirmPayViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfirmPayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection has to run before the ViewModelProvider call, because viewModelFactory is
        // lateinit and is read there.
        App.appComponent.inject(this)

        vm = ViewModelProvider(this, viewModelFactory)[ConfirmPayViewModel::class.java]

        setSupportActionBar(binding.toolbar)

        // The string "403" means the session is no longer valid: stored auth data is cleared and
        // this activity is launched again. Any other string is shown in a dialog.
        vm.error.observe(this) {
            if (it == "403") {
                vm.clearAuthData()
                startActivity(Intent(this, ConfirmPayActivity::class.java))
                finish()
            } else {
                dialogMessage("Ошибка", it, this)
            }
        }

        vm.successGetEvents.observe(this) {

        }

        supportActionBar?.title = "Подтверждение оплаты"

        intent.getBundleExtra("EXTRA")?.let {
            // Because let is inline, this return leaves onCreate itself, so with no URL the
            // WebView is never set up or loaded.
            val url = it.getString("confirmation_url") ?: return

            binding.webview.settings.javaScriptEnabled = true
            binding.webview.webViewClient = object : WebViewClient() {
                // Returning true stops the WebView from loading that URL, and false lets the load
                // go ahead normally.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // The checkout page redirects here once the payment is confirmed
                    if (request.url.toString() == "checkoutsdk://success") {
                        // The caller gets RESULT_OK with an empty Intent.
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                        return true
                    }
                    return false
                }

                override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                    return super.shouldInterceptRequest(view, request)
                }
            }
            binding.webview.loadUrl(url)
        }

    }

}
