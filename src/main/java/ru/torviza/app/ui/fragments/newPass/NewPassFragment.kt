/*
 * Collects a new password twice, checks it on the device and, if it passes, sends it through
 * NewPassViewModel together with the email and code read from the fragment arguments. onCreateView
 * reads those arguments and subscribes to the view model's error and success streams, and
 * onViewCreated wires the done button and the two show/hide toggles. A failure shows a dialog,
 * while a success removes the fragment and steps back through the activity. _binding is set in
 * onCreateView and cleared in onDestroyView, so binding throws if read outside that span.
 */
package ru.torviza.app.ui.fragments.newPass

import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.torviza.app.App
import ru.torviza.app.R
import ru.torviza.app.databinding.FragmentNewPassBinding
import ru.torviza.app.extensions.hideKeyboard
import ru.torviza.app.extensions.observeNew
import ru.torviza.app.helpers.dialogMessage
import ru.torviza.app.ui.activities.main.MainActivity

class NewPassFragment : Fragment() {

    /**
     * The view model is created on first access and its lateinit fields are injected right then,
     * before any request can use them.
     */
    private val vm by lazy {
        ViewModelProvider(this).get(NewPassViewModel::class.java).apply {
            App.appComponent.inject(this)
        }
    }
    private var _binding: FragmentNewPassBinding? = null
    private val binding get() = _binding!!
    /**
     * Filled from the arguments in onCreateView and sent unchanged with the password; an absent
     * key leaves it as an empty string.
     */
    private var email = ""
    private var code = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNewPassBinding.inflate(inflater, container, false)
        val view = binding.root
        (this.activity as MainActivity).setTitle("")


        // requireArguments throws if the fragment was created without an arguments bundle.
        val args = this.requireArguments()
        email = args.getString("email", "")
        code = args.getString("code", "")

        vm.error.observeNew(
            viewLifecycleOwner,
            {
                dialogMessage(
                    "Ошибка",
                    it,
                    requireActivity()
                )
            })

        // A successful reset removes this screen, which was put in place outside the back stack,
        // and returns to the screen before recovery.
        vm.successReg.observeNew(
            viewLifecycleOwner,
            {
                // commitNow runs the removal synchronously, so this fragment is already gone when
                // onBackPressed runs.
                val main = this.activity as MainActivity
                main.supportFragmentManager.beginTransaction().remove(this).commitNow()
                main.onBackPressed()
            })

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (this.activity as MainActivity).setToolBarIcons("Reg")
        // On the Done action the keyboard is hidden, and returning false leaves the action
        // unconsumed so the default handling still runs.
        binding.etPassToo.setOnEditorActionListener(TextView.OnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_ACTION_DONE) {
                requireActivity().hideKeyboard()
                return@OnEditorActionListener false
            }
            false
        })

        binding.btnDone.setOnClickListener {
            attemptSetNewPass()
        }

        binding.showPassBtn.setOnClickListener {
            showHidePass(it)
        }

        binding.showPassBtnToo.setOnClickListener {
            showHidePass(it)
        }
    }


    private fun attemptSetNewPass() {

        // Reset errors.

        binding.etPass.error = null
        binding.etPassToo.error = null

        var pass = binding.etPass.text.toString()
        var passToo = binding.etPassToo.text.toString()
        var cancel = false
        var focusView: View? = null


        // Only the first failing check is reported, in this order: empty, shorter than 8, empty
        // confirmation, missing character classes, mismatch; for example "abc12345" has no capital
        // letter, so the first field gets an error even if the confirmation differs.
        if (TextUtils.isEmpty(pass)) {
            binding.etPass.error = "Это поле обязательное"
            focusView = binding.etPass
            cancel = true
        } else if (pass.length < 8) {
            binding.etPass.error = "Пароль должен быть минимум 8 символов"
            focusView = binding.etPass
            cancel = true
        } else if (TextUtils.isEmpty(passToo)) {
            binding.etPassToo.error = "Это поле обязательное"
            focusView = binding.etPassToo
            cancel = true
        } else if (!checkString(pass)) {
            binding.etPass.error = "В пароле используйте большие и маленькие буквы, добавьте цифры"
            focusView = binding.etPass
            cancel = true
        } else if (pass != passToo) {
            binding.etPassToo.error = "Пароли должны совпадать"
            focusView = binding.etPassToo
            cancel = true
        }

        // Every branch that sets cancel also sets focusView, so the non-null assertion holds.
        if (cancel) {
            // There was an error; don't submit and focus the first
            // form field with an error.
            focusView!!.requestFocus()
        } else {
            // The result is not returned here; it comes back through the successReg and error
            // observers set up in onCreateView.
            vm.attemptSetNewPass(email, pass, code)
        }

    }

    /**
     * The toggle decides by comparing the field's current transformation with the shared
     * PasswordTransformationMethod instance, then swaps both the method and the eye icon.
     */
    private fun showHidePass(view: View) {

        if (view.id == R.id.show_pass_btn) {
            if (binding.etPass.transformationMethod.equals(PasswordTransformationMethod.getInstance())) {
                (view as ImageView).setImageResource(R.drawable.ic_baseline_visibility_24)

                //Show Password
                binding.etPass.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                (view as ImageView).setImageResource(R.drawable.ic_baseline_visibility_off_24)

                //Hide Password
                binding.etPass.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Puts the cursor back at the end of the text after the transformation is swapped.
            binding.etPass.setSelection(binding.etPass.text.length)
        } else if (view.id == R.id.show_pass_btn_too) {
            if (binding.etPassToo.transformationMethod.equals(PasswordTransformationMethod.getInstance())) {
                (view as ImageView).setImageResource(R.drawable.ic_baseline_visibility_24)

                //Show Password
                binding.etPassToo.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                (view as ImageView).setImageResource(R.drawable.ic_baseline_visibility_off_24)

                //Hide Password
                binding.etPassToo.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            binding.etPassToo.setSelection(binding.etPassToo.text.length)
        }

    }

    /* Пароль содержит хотя бы одну цифру
      * Пароль содержит хотя бы одну букву нижнего регистра
      * пароль содержит хотя бы одну заглавную букву
     */
    private fun checkString(str: String): Boolean {
        var ch: Char
        var capitalFlag = false
        var lowerCaseFlag = false
        var numberFlag = false
        // Returns as soon as a digit, an upper-case letter and a lower-case letter have all been
        // seen; characters of no class, such as symbols, are skipped. "Abcdefg1" returns true on
        // its last character, and an empty string returns false.
        for (i in 0 until str.length) {
            ch = str[i]
            if (Character.isDigit(ch)) {
                numberFlag = true
            } else if (Character.isUpperCase(ch)) {
                capitalFlag = true
            } else if (Character.isLowerCase(ch)) {
                lowerCaseFlag = true
            }
            if (numberFlag && capitalFlag && lowerCaseFlag) return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held while the
        // fragment itself lives on.
        _binding = null
    }
}
