package ru.torviza.app.ui.fragments.recovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.torviza.app.App
import ru.torviza.app.R
import ru.torviza.app.databinding.FragmentRecoveryBinding
import ru.torviza.app.extensions.hideKeyboard
import ru.torviza.app.extensions.observeNew
import ru.torviza.app.helpers.dialogMessage
import ru.torviza.app.ui.activities.main.MainActivity
import ru.torviza.app.ui.fragments.recoveryDone.RecoveryDoneFragment

/**
 * Password recovery screen: sends a reset request for the entered email.
 */
class RecoveryFragment : Fragment() {

    /**
     * Injection runs on first access, so the view model's injected fields are set before any
     * observer or call in onViewCreated reads them.
     */
    private val vm: RecoveryViewModel by lazy {
        val vm = ViewModelProvider(this).get(RecoveryViewModel::class.java)
        App.appComponent.inject(vm)
        vm
    }

    private var _binding: FragmentRecoveryBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentRecoveryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolBarIcons("Recovery")
        (activity as MainActivity).setTitle("")
        (activity as MainActivity).setLockDrawer(true)

        // Observers are tied to the view lifecycle, so they end with this view.
        vm.error.observeNew(viewLifecycleOwner, { dialogMessage("Ошибка", it, requireActivity()) })

        vm.successRecovery.observeNew(viewLifecycleOwner, {
            // Переход на экран завершения восстановления
            val recoveryDoneFragment = RecoveryDoneFragment().apply {
                val bundle = Bundle()
                // The email is read from the field when the success event arrives, not when the
                // request was sent, so edits made in between are passed on.
                bundle.putString("email", binding.etEmail.text.toString())
                arguments = bundle
            }
            // commitNow applies the replacement synchronously instead of queueing it.
            requireActivity().supportFragmentManager.beginTransaction().replace(R.id.fragment_container,
                recoveryDoneFragment,
                "RecoveryDoneFragment").commitNow()
        })

        binding.etEmail.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_ACTION_DONE) {
                requireActivity().hideKeyboard()
            }
            // Returning false leaves the default editor action handling in place after the
            // keyboard is hidden.
            false
        }

        binding.btnRecovery.setOnClickListener {
            attemptRecovery()
        }


    }

    /**
     * Attempts to request a password reset for the email entered in the form.
     * If the email field is empty, the error is presented and no actual
     * recovery attempt is made.
     */
    private fun attemptRecovery() {
        // Reset errors.
        binding.etEmail.error = null

        // Store values at the time of the recovery attempt.
        val email = binding.etEmail.text.toString()


        // Only one check exists, so focusView is non-null whenever cancel is true.
        var cancel = false
        var focusView: View? = null


        // Check that the email address is not empty.
        if (email.isEmpty()) {
            binding.etEmail.error = "Это поле обязательное"
            focusView = binding.etEmail
            cancel = true
        }


        if (cancel) {
            // There was an error; don't attempt recovery and focus the
            // form field with an error.
            focusView!!.requestFocus()
        } else {
            vm.attemptRecovery(email)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // stays alive.
        _binding = null
    }


}
