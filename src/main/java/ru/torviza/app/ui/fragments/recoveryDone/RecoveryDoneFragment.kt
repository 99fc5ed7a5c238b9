/*
 * Collects the reset code the user typed and sends it, with the email from the fragment's
 * arguments, to RecoveryDoneViewModel. On success it replaces itself with NewPassFragment, passing
 * on both values. A click on the done button runs attemptCheckCode, which stops on an empty field
 * and otherwise calls the view model. The fragment then reacts to the view model's successRecovery
 * and error LiveData, observed with the view lifecycle. The binding exists only between
 * onCreateView and onDestroyView, so every use of binding must fall inside that window.
 */
package ru.torviza.app.ui.fragments.recoveryDone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.torviza.app.App
import ru.torviza.app.R
import ru.torviza.app.databinding.FragmentRecoveryDoneBinding
import ru.torviza.app.extensions.hideKeyboard
import ru.torviza.app.extensions.observeNew
import ru.torviza.app.helpers.dialogMessage
import ru.torviza.app.ui.activities.main.MainActivity
import ru.torviza.app.ui.fragments.newPass.NewPassFragment

class RecoveryDoneFragment : Fragment() {

    /**
     * Non-null only while the view exists, so binding throws a NullPointerException if it is read
     * before onCreateView or after onDestroyView.
     */
    private var _binding: FragmentRecoveryDoneBinding? = null
    private val binding get() = _binding!!

    private val component = App.appComponent
    /**
     * Resolved on first use, and each new fragment instance runs component.inject again, even when
     * ViewModelProvider hands back a view model kept from an earlier instance.
     */
    private val vm: RecoveryDoneViewModel by lazy {
        ViewModelProvider(this).get(RecoveryDoneViewModel::class.java).also { vm ->
            component.inject(vm)
        }
    }

    private var email = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRecoveryDoneBinding.inflate(inflater, container, false)
        val root: View = binding.root

        (this.activity as MainActivity).setTitle("")

        // requireArguments throws if the fragment was created without arguments, and a missing key
        // yields an empty string.
        email = requireArguments().getString("email", "")

        vm.error.observeNew(viewLifecycleOwner) {
            dialogMessage("\u041e\u0448\u0438\u0431\u043a\u0430", it, requireActivity())
        }

        vm.successRecovery.observeNew(viewLifecycleOwner) {

            // The code is read from the field when the response arrives, so it is whatever the
            // field holds at that moment rather than what was sent.
            val bundleSend = Bundle().apply {
                putString("email", email)
                putString("code", binding.etCode.text.toString())
            }
            val fragment = NewPassFragment()
            fragment.arguments = bundleSend

            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, "NewPassFragment")
                .commitNow()
        }

        // show close on toolbar
        val toolbar = (this.activity as MainActivity).supportActionBar
        toolbar!!.setHomeAsUpIndicator(R.drawable.ic_baseline_close_24)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (this.activity as MainActivity).setToolBarIcons("RecoveryDone")

        binding.etCode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                requireActivity().hideKeyboard()
            }
            // Returning false leaves the editor's default handling of the action in place after
            // the keyboard is hidden.
            return@setOnEditorActionListener false
        }

        binding.btnDone.setOnClickListener {
            attemptCheckCode()
        }
    }

    private fun attemptCheckCode() {
        binding.etCode.error = null

        val code = binding.etCode.text.toString()

        var cancel = false
        var focusView: View? = null


        if (code.isEmpty()) {
            binding.etCode.error = "\u042d\u0442\u043e \u043f\u043e\u043b\u0435 \u043e\u0431\u044f\u0437\u0430\u0442\u0435\u043b\u044c\u043d\u043e\u0435"
            focusView = binding.etCode
            cancel = true
        }

        if (cancel) {
            focusView!!.requestFocus()
        } else {
            vm.attemptCheckCode(code, email)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
