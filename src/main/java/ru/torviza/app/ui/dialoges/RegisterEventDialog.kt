/*
 * Shows an event registration form as a full-screen dialog that hosts a web page. onCreate injects
 * dependencies. onCreateView then reads the current eventForm from the hosting MainActivity, puts
 * its title on textView and loads the form page in a JavaScript-enabled WebView. After that,
 * onActivityCreated makes the dialog window transparent and full-screen. The binding is created in
 * onCreateView and cleared in onDestroyView.
 */
package ru.torviza.app.ui.dialoges

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import java.util.HashMap

import ru.torviza.app.App
import ru.torviza.app.R
import ru.torviza.app.databinding.DialogRegisterEventBinding
import ru.torviza.app.ui.activities.main.MainActivity

class RegisterEventDialog : DialogFragment() {

    private var eventId = 0
    private lateinit var webView: WebView
    private val spinnersValues = HashMap<Int, String>()
    private val fieldsObjects = HashMap<Int, EditText>()


    private var _binding: DialogRegisterEventBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * This runs after the view exists, so the dialog window can be resized here. dialog!! throws
     * if the fragment has no dialog.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog!!.window
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View {
            super.onCreate(savedInstanceState)
            val view = inflater.inflate(R.layout.dialog_register_event, container, false)
            webView = view.findViewById(R.id.webView)
            webView.webViewClient = MyWebViewClient()
            webView.settings.javaScriptEnabled = true
            // This throws ClassCastException if the host activity is not MainActivity. The form id
            // comes from the first field only, and it is null when there is no form or no fields.
            val eventForm = (requireActivity() as MainActivity).eventForm
            val formId = eventForm?.fields?.firstOrNull()?.formId
            _binding = DialogRegisterEventBinding.inflate(inflater, container, false)
            val textView = view.findViewById<TextView>(R.id.textView)
            textView.text = eventForm?.title
            // A null formId is written into the query string as the text null.
            webView.loadUrl("https://organizer.example/form-iframe/?form_id=${formId}")
            return view
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Injection happens here, so injected members are set before onCreateView runs.
            App.appComponent.inject(this)
        }

        fun close() {
            dismiss()
        }


        override fun onDestroyView() {
            super.onDestroyView()
            // After this the binding getter throws instead of holding on to the destroyed view.
            _binding = null
        }

    }
