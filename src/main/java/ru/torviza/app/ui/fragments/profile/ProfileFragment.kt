/*
 * Shows a profile screen with two tabs, one for editing last name, first name, phone and email and
 * one for changing the password, and sends each form to ProfileViewModel. onCreateView inflates
 * the view binding and registers observers that hide the progress spinner and then show a dialog,
 * reset the form or restart MainActivity. onViewCreated configures the host MainActivity, wires
 * the tab, navigation, eye-icon and save buttons, and asks the ViewModel to load the profile. The
 * form fields are filled from the ViewModel's shared-preferences store, not from the load result
 * itself. attemptSave validates the visible tab locally and calls the ViewModel only when every
 * check passes.
 */
package ru.torviza.app.ui.fragments.profile

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.torviza.app.App
import ru.torviza.app.R
import ru.torviza.app.databinding.FragmentProfileBinding
import ru.torviza.app.extensions.hideKeyboard
import ru.torviza.app.extensions.observeNew
import ru.torviza.app.helpers.APP_PREFERENCES_EMAIL
import ru.torviza.app.helpers.APP_PREFERENCES_FIRST_NAME
import ru.torviza.app.helpers.APP_PREFERENCES_LAST_NAME
import ru.torviza.app.helpers.APP_PREFERENCES_PHONE
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.dialogMessage
import ru.torviza.app.ui.activities.main.MainActivity
import ru.torviza.app.ui.fragments.login.LoginFragment
import ru.torviza.app.ui.fragments.recovery.RecoveryFragment

class ProfileFragment : Fragment() {

    private var _binding: FragmentProfileBinding? = null
    /**
     * Created on first access; ViewModelProvider(this) returns the instance kept in this
     * fragment's ViewModelStore, so after a configuration change the retained ViewModel is handed
     * to the component's inject method again. The method is looked up by reflection on the
     * component's runtime class, so a component without a public inject(ProfileViewModel) makes
     * the first access throw.
     */
    private val vm: ProfileViewModel by lazy {
        ViewModelProvider(this).get(ProfileViewModel::class.java).apply {
            App.appComponent?.let {
                it.javaClass.getMethod("inject", ProfileViewModel::class.java)
                    .invoke(it, this)
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, so it is done before onCreateView and onViewCreated run.
        App.appComponent.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)

        // Observers are bound to viewLifecycleOwner, so they are removed with this view and never
        // fire after onDestroyView has nulled _binding.
        vm.error.observeNew(viewLifecycleOwner,  {
            binding.progress.visibility = View.GONE
            // The error text "403" is handled apart from other errors: the stored auth data is
            // cleared and MainActivity is restarted while this activity finishes, so no dialog is
            // shown for it.
            if (it == "403") {
                vm.clearAuthData()
                startActivity(Intent(requireActivity(), MainActivity::class.java))
                requireActivity().finish()
            } else {
                dialogMessage("Ошибка", it, requireActivity())
            }
        })

        // Uses observe, unlike the other observers, and every emission calls viewProfile, which
        // rewrites all four profile fields from preferences and so overwrites any unsaved edits.
        vm.successGetProfile.observe(viewLifecycleOwner,  {
            viewProfile()
        })

        vm.successSaveProfile.observeNew(viewLifecycleOwner,  {
            binding.progress.visibility = View.GONE
            // Focus is cleared on all four fields before the keyboard is hidden, so no field keeps
            // the cursor behind the success dialog.
            binding.editTextLastname.clearFocus()
            binding.editTextFirstname.clearFocus()
            binding.editTextPhone.clearFocus()
            binding.editTextEmail.clearFocus()
            requireActivity().hideKeyboard()

            dialogMessage("Готово", "Профиль успешно обновлен.", requireActivity())
        })

        vm.successSavePass.observeNew(viewLifecycleOwner,  {
            binding.progress.visibility = View.GONE
            // All three password fields are emptied after a successful change, so the next attempt
            // on this tab starts from blank fields and fails the required-field check until they
            // are typed again.
            binding.editTextOldPass.setText("")
            binding.editTextOldPass.clearFocus()
            binding.editTextNewPass.setText("")
            binding.editTextNewPass.clearFocus()
            binding.editTextNewPassConfirm.setText("")
            binding.editTextNewPassConfirm.clearFocus()
            requireActivity().hideKeyboard()

            dialogMessage("Готово", "Пароль успешно изменен.", requireActivity())
        })

        return binding.root
    }

    /**
     * The host activity is cast to MainActivity, so this fragment can only be shown inside
     * MainActivity; any other host throws a ClassCastException here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolBarIcons("Profile")
        (activity as MainActivity).setVisibleSlider(false)
        (activity as MainActivity).setLockDrawer(false)
        (activity as MainActivity).setCheckedItemDrawer(R.id.nav_profile)
        (activity as MainActivity).setTitle("Профиль")

        // A stored, non-empty token is the only signal of a signed-in user here; without one the
        // profile section stays in its layout state and the auth button keeps its default
        // visibility.
        if (!vm.shPrefs.getStringData(APP_PREFERENCES_TOKEN).isNullOrEmpty()) {
            binding.llProfile.visibility = View.VISIBLE
            viewProfile()
        }

        binding.btnAuth.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, LoginFragment(), "LoginFragment")
                .addToBackStack("ProfileFragment")
                .commit()
            // commit only schedules the replace; executing pending transactions applies it
            // immediately, and the back-stack entry lets Back return to this fragment.
            requireActivity().supportFragmentManager.executePendingTransactions()
        }

        // The two tab handlers mirror each other: the chosen tab gets a black background with
        // white text, the other gets the bordered ripple drawable with black text. The
        // forgot-password row is shown only on the password tab.
        binding.rlProfile.setOnClickListener {
            binding.rlProfile.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.textProfile.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

            binding.rlPassword.setBackgroundResource(R.drawable.ripple_rectangle_black_border)
            binding.textPassword.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

            binding.llProfile.visibility = View.VISIBLE
            binding.llPassword.visibility = View.GONE
            binding.rlForgot.visibility = View.GONE
        }

        binding.rlPassword.setOnClickListener {
            binding.rlProfile.setBackgroundResource(R.drawable.ripple_rectangle_black_border)
            binding.textProfile.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

            binding.rlPassword.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.textPassword.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

            binding.llProfile.visibility = View.GONE
            binding.llPassword.visibility = View.VISIBLE
            binding.rlForgot.visibility = View.VISIBLE
        }

        binding.rlForgot.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, RecoveryFragment(), "RecoveryFragment")
                .addToBackStack("ProfileFragment")
                .commit()
            requireActivity().supportFragmentManager.executePendingTransactions()
        }

        binding.showOldPassBtn.setOnClickListener {
            showHidePass(it)
        }

        binding.showNewPassBtn.setOnClickListener {
            showHidePass(it)
        }

        binding.showNewPassConfirmBtn.setOnClickListener {
            showHidePass(it)
        }

        binding.btnSave.setOnClickListener {
            attemptSave()
        }

        // Called on every view creation, whether or not a token was found above.
        vm.loadProfile()
    }

    private fun attemptSave() {
        // The active tab is inferred from llProfile's visibility, which the tab click handlers
        // set, so any state where llProfile is not VISIBLE submits the password form.
        if (binding.llProfile.visibility == View.VISIBLE) {
            // Reset errors.
            binding.editTextEmail.error = null

            // Store values at the time of the save attempt.
            val lastName = binding.editTextLastname.text.toString()
            val firstName = binding.editTextFirstname.text.toString()
            val phone = binding.editTextPhone.text.toString()
            val email = binding.editTextEmail.text.toString()

            var cancel = false
            var focusView: View? = null

            // Email is required.
            if (email.isEmpty()) {
                binding.editTextEmail.error = "Это поле обязательное"
                focusView = binding.editTextEmail
                cancel = true
            }

            if (cancel) {
                // There was an error; don't attempt save and focus the first
                // form field with an error.
                focusView?.requestFocus()
            } else {
                // The spinner is hidden again by the success observers or the error observer.
                binding.progress.visibility = View.VISIBLE
                vm.attemptSaveProfile(lastName, firstName, phone, email)
            }
        } else {
            // Reset errors.
            binding.editTextOldPass.error = null
            binding.editTextNewPass.error = null
            binding.editTextNewPassConfirm.error = null

            // Store values at the time of the save attempt.
            val passOld = binding.editTextOldPass.text.toString()
            val pass = binding.editTextNewPass.text.toString()
            val passToo = binding.editTextNewPassConfirm.text.toString()

            var cancel = false
            var focusView: View? = null

            // Validate the password fields.
            if (passOld.isEmpty()) {
                binding.editTextOldPass.error = "Это поле обязательное"
                focusView = binding.editTextOldPass
                cancel = true
            } else if (pass.isEmpty()) {
                binding.editTextNewPass.error = "Это поле обязательное"
                focusView = binding.editTextNewPass
                cancel = true
            } else if (pass.length < 8) {
                binding.editTextNewPass.error = "Пароль должен быть минимум 8 символов"
                focusView = binding.editTextNewPass
                cancel = true
            } else if (passToo.isEmpty()) {
                binding.editTextNewPassConfirm.error = "Это поле обязательное"
                focusView = binding.editTextNewPassConfirm
                cancel = true
            } else if (!checkString(pass)) {
                binding.editTextNewPass.error = "В пароле используйте большие и маленькие буквы, добавьте цифры"
                focusView = binding.editTextNewPass
                cancel = true
            } else if (pass != passToo) {
                binding.editTextNewPassConfirm.error = "Пароли должны совпадать"
                focusView = binding.editTextNewPassConfirm
                cancel = true
            }

            if (cancel) {
                // There was an error; don't attempt save and focus the first
                // form field with an error.
                focusView?.requestFocus()
            } else {
                // Show progress and submit the new password.
                binding.progress.visibility = View.VISIBLE
                // The confirmation is passed along with the new password even though equality was
                // already checked above.
                vm.attemptSavePass(passOld, pass, passToo)
            }
        }
    }

    /**
     * Switches the screen from its signed-out state to the editable form by hiding the auth button
     * and showing the tabs, inputs and save button.
     */
    private fun viewProfile() {
        binding.btnAuth.visibility = View.GONE
        binding.llTabs.visibility = View.VISIBLE

        // orEmpty turns a missing preference into an empty field instead of passing null to
        // setText.
        binding.editTextFirstname.setText(vm.shPrefs.getStringData(APP_PREFERENCES_FIRST_NAME).orEmpty())
        binding.editTextLastname.setText(vm.shPrefs.getStringData(APP_PREFERENCES_LAST_NAME).orEmpty())
        binding.editTextPhone.setText(vm.shPrefs.getStringData(APP_PREFERENCES_PHONE).orEmpty())
        binding.editTextEmail.setText(vm.shPrefs.getStringData(APP_PREFERENCES_EMAIL).orEmpty())

        binding.textInputLayoutLastname.visibility = View.VISIBLE
        binding.textInputLayoutFirstname.visibility = View.VISIBLE
        binding.textInputLayoutPhone.visibility = View.VISIBLE

        binding.textInputLayoutEmail.visibility = View.VISIBLE
        binding.btnSave.visibility = View.VISIBLE
    }

    /**
     * The clicked button's id selects which password field to toggle. A field is compared by
     * identity with the shared PasswordTransformationMethod instance: masked fields switch to
     * plain text with the open-eye icon, and any other state switches back to masked with the
     * crossed-eye icon.
     */
    private fun showHidePass(view: View) {
        when (view.id) {
            R.id.show_old_pass_btn -> {
                if (binding.editTextOldPass.transformationMethod == PasswordTransformationMethod.getInstance()){
                    (view as ImageView).setImageResource(R.drawable.ic_baseline_visibility_24)
                    binding.editTextOldPass.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
                else{
                    (view as ImageView).setImageResource(R.drawable.ic_baseline_visibility_off_24)
                    binding.editTextOldPass.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // Moves the cursor back to the end of the text after the transformation changes.
                binding.editTextOldPass.setSelection(binding.editTextOldPass.text.length)
            }
            R.id.show_new_pass_btn -> {
                if (binding.editTextNewPass.transformationMethod == PasswordTransformationMethod.getInstance()){
                    (view as ImageView).setImageResource(R.drawable.ic_baseline_visibility_24)
                    binding.editTextNewPass.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
                else{
                    (view as ImageView).setImageResource(R.drawable.ic_baseline_visibility_off_24)
                    binding.editTextNewPass.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                binding.editTextNewPass.setSelection(binding.editTextNewPass.text.length)
            }
            R.id.show_new_pass_confirm_btn -> {
                if (binding.editTextNewPassConfirm.transformationMethod == PasswordTransformationMethod.getInstance()){
                    (view as ImageView).setImageResource(R.drawable.ic_baseline_visibility_24)
                    binding.editTextNewPassConfirm.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
                else{
                    (view as ImageView).setImageResource(R.drawable.ic_baseline_visibility_off_24)
                    binding.editTextNewPassConfirm.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                binding.editTextNewPassConfirm.setSelection(binding.editTextNewPassConfirm.text.length)
            }
        }
    }

    /**
     * Returns true once the string has at least one digit, one upper-case and one lower-case
     * character as Character classifies them, Unicode letters and digits included. Other
     * characters set no flag. For example, "aB3" returns true on its third character, while
     * "abcdefgh" and the empty string return false.
     */
    private fun checkString(str: String): Boolean {
        var ch: Char
        var capitalFlag = false
        var lowerCaseFlag = false
        var numberFlag = false
        for (element in str) {
            ch = element
            if (Character.isDigit(ch)) {
                numberFlag = true
            } else if (Character.isUpperCase(ch)) {
                capitalFlag = true
            } else if (Character.isLowerCase(ch)) {
                lowerCaseFlag = true
            }
            // Returns as soon as all three flags are set, so the rest of the string is not
            // scanned.
            if (numberFlag && capitalFlag && lowerCaseFlag) return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the old view hierarchy, since the fragment instance
        // can outlive its view.
        _binding = null
    }
}
