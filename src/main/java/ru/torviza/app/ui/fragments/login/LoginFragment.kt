/*
 * Shows the login screen, checks the e-mail and password fields locally and hands valid input to
 * LoginViewModel, then reacts to its two LiveData streams. Observers are attached while the view
 * is being created, and click handlers are attached once it exists. An error opens a message
 * dialog, and a successful login leaves the screen through the host's back handling. The
 * registration, recovery and help links swap this fragment out of fragment_container while keeping
 * it on the back stack.
 */
package ru.torviza.app.ui.fragments.login

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.torviza.app.App
import ru.torviza.app.R
import ru.torviza.app.databinding.FragmentLoginBinding
import ru.torviza.app.extensions.hideKeyboard
import ru.torviza.app.extensions.observeNew
import ru.torviza.app.helpers.dialogMessage
import ru.torviza.app.ui.activities.main.MainActivity
import ru.torviza.app.ui.fragments.recovery.RecoveryFragment
import ru.torviza.app.ui.fragments.reg.RegFragment

class LoginFragment : Fragment() {
    /**
     * Created on first use. ViewModelProvider hands back the same LoginViewModel when this
     * fragment is recreated, so each new fragment instance injects into that retained object
     * again.
     */
    private val vm by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java).also {
            App.appComponent.inject(it)
        }
    }

    private var _binding: FragmentLoginBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only code that runs during the
     * view's lifetime may use it.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)

        // Runs before the view exists; the observers are bound to the view's lifecycle, so they
        // end with this view and are added again each time the view is recreated.
        setObservers()

        return binding.root
    }

    /**
     * The casts assume the host is MainActivity; any other host makes them throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolBarIcons("Login")
        (activity as MainActivity).setTitle("")
        (activity as MainActivity).setLockDrawer(true)

        binding.etPass.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE)
                requireActivity().hideKeyboard()
            // Returning false leaves the action unconsumed, so the keyboard's default handling of
            // it still runs.
            false
        }
        binding.btnLogin.setOnClickListener { attemptLogin() }

        binding.btnReg.setOnClickListener {
            // Replacing this fragment and adding it to the back stack under "LoginFragment" lets
            // Back return here; executePendingTransactions performs the commit at once rather than
            // later.
            requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, RegFragment(), "RegFragment")
                    .addToBackStack("LoginFragment")
                    .commit()
            requireActivity().supportFragmentManager.executePendingTransactions()
        }
        binding.rlForgot.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, RecoveryFragment(), "RecoveryFragment")
                .addToBackStack("LoginFragment")
                .commit()
            requireActivity().supportFragmentManager.executePendingTransactions()
        }
        binding.showPassBtn.setOnClickListener { showHidePass() }
        // Runs the same transaction as btnReg and opens RegFragment.
        binding.rlHelp.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, RegFragment(), "RegFragment")
                .addToBackStack("LoginFragment")
                .commit()
            requireActivity().supportFragmentManager.executePendingTransactions()
        }
    }

    private fun setObservers() {
        vm.error.observeNew(viewLifecycleOwner, {
            dialogMessage("Ошибка", it, requireActivity())
        })

        vm.successLogin.observeNew(viewLifecycleOwner, {
            // The null check skips a fragment that is no longer attached.
            activity?.let {
                (activity as MainActivity).onBackPressed()
            }
        })
    }

    private fun attemptLogin() {
        // Clearing old errors first keeps a corrected field from still showing a message from an
        // earlier attempt.
        binding.etEmail.error = null
        binding.etPass.error = null

        val email = binding.etEmail.text.toString()
        val pass = binding.etPass.text.toString()

        var cancel = false
        var focusView: View? = null

        if (email.isEmpty()) {
            binding.etEmail.error = "Это поле обязательное"
            focusView = binding.etEmail
            cancel = true
        } else if (pass.isEmpty()) {
            binding.etPass.error = "Это поле обязательное"
            focusView = binding.etPass
            cancel = true
        } else if (pass.length < 8) {
            binding.etPass.error = "Пароль должен быть минимум 8 символов"
            focusView = binding.etPass
            cancel = true
        }

        if (cancel) {
            // cancel is set only together with focusView, so the non-null assertion holds here.
            focusView!!.requestFocus()
        } else {
            vm.attemptLogin(email, pass)
        }
    }

    private fun showHidePass() {
        // Both methods return shared instances, so the identity comparison tells which mode is
        // active and switches to the other one.
        if (binding.etPass.transformationMethod == PasswordTransformationMethod.getInstance()) {
            binding.showPassBtn.setImageResource(R.drawable.ic_baseline_visibility_24)
            binding.etPass.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.showPassBtn.setImageResource(R.drawable.ic_baseline_visibility_off_24)
            binding.etPass.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Puts the cursor back at the end of the text after the mode switch.
        binding.etPass.setSelection(binding.etPass.text.length)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old views while the fragment itself may stay alive on
        // the back stack.
        _binding = null
    }
}
