/*
 * Registration screen that reads an email and two password fields, checks them locally, and passes
 * input that clears every check to RegViewModel.attemptReg. It observes the view model's error and
 * successReg streams: errors open a dialog, and success asks MainActivity to open the profile. The
 * binding exists only between onCreateView and onDestroyView, and the view model is created lazily
 * on first use inside onCreateView. Both eye buttons share one handler that toggles masking on the
 * matching password field.
 */
package ru.torviza.app.ui.fragments.reg

import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.torviza.app.App
import ru.torviza.app.R
import ru.torviza.app.databinding.FragmentRegBinding
import ru.torviza.app.extensions.hideKeyboard
import ru.torviza.app.extensions.observeNew
import ru.torviza.app.helpers.dialogMessage
import ru.torviza.app.ui.activities.main.MainActivity

class RegFragment : Fragment() {

    private val appComponent = App.appComponent

    /**
     * Built on first access, which happens in onCreateView. ViewModelProvider keeps one
     * RegViewModel for this fragment's scope, and the injection runs each time a new fragment
     * instance first reads vm.
     */
    private val vm: RegViewModel by lazy {
        ViewModelProvider(this).get(RegViewModel::class.java).also {
            appComponent.inject(it)
        }
    }

    private var _binding: FragmentRegBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so it is only usable while the
     * view exists.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegBinding.inflate(inflater, container, false)
        val root: View = binding.root

        (activity!! as MainActivity).setTitle("")


        // Observers are tied to the view lifecycle, so they stop when this view is destroyed.
        vm.error.observeNew(viewLifecycleOwner){
            dialogMessage("Ошибка",it,this.requireActivity())
        }

        vm.successReg.observeNew(viewLifecycleOwner){
            (activity!! as MainActivity).goToProfileFromReg()
        }



        // Returning false keeps the keyboard's default handling of the action; only the Done
        // action also hides the keyboard.
        binding.etPassToo.setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_DONE){
                this.requireActivity().hideKeyboard()
            }
            false
        }

        binding.btnReg.setOnClickListener{ attemptReg() }

        binding.showPassBtn.setOnClickListener{ showHidePass(it) }

        binding.showPassBtnToo.setOnClickListener{ showHidePass(it) }

        return root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity!! as MainActivity).setToolBarIcons("Reg")

    }


    /**
     * The checks run in a fixed order, and only the first failing one is marked and focused.
     * Example: with an email filled in, the password "abcdefg1" passes the empty and length checks
     * but fails checkString because it has no uppercase letter, so only the first password field
     * shows an error.
     */
    private fun attemptReg() {

        binding.etEmail.error = null
        binding.etPass.error = null
        binding.etPassToo.error = null

        val email = binding.etEmail.text.toString()
        val pass = binding.etPass.text.toString()
        val passToo = binding.etPassToo.text.toString()

        var cancel = false
        var focusView: View? = null

        if (TextUtils.isEmpty(email)) {
            binding.etEmail.error = "Это поле обязательное"
            focusView = binding.etEmail
            cancel = true
        } else if (TextUtils.isEmpty(pass)) {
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
        } else if(!checkString(pass)) {
            binding.etPass.error = "В пароле используйте большие и маленькие буквы, добавьте цифры"
            focusView = binding.etPass
            cancel = true
        } else if(pass != passToo){
            binding.etPassToo.error = "Пароли должны совпадать"
            focusView = binding.etPassToo
            cancel = true
        }

        // Every failing branch sets both focusView and cancel, so focusView is non-null here.
        if (cancel) {
            focusView!!.requestFocus()
        } else {
            // Reached only when every check passes; the outcome comes back through the view
            // model's error or successReg.
            vm.attemptReg(email,pass,passToo)
        }
    }

    /**
     * The clicked view's id picks the field. The field counts as masked when its transformation
     * equals the shared PasswordTransformationMethod instance, and the icon is switched to match
     * the new state.
     */
    private fun showHidePass(view: View) {
        if(view.id==R.id.show_pass_btn){
            if(binding.etPass.transformationMethod.equals(PasswordTransformationMethod.getInstance())){
                (view as ImageView).setImageResource(R.drawable.ic_baseline_visibility_24)
                //Show Password
                binding.etPass.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            else{
                (view as ImageView).setImageResource(R.drawable.ic_baseline_visibility_off_24)
                //Hide Password
                binding.etPass.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Moves the cursor back to the end of the text after the transformation changes.
            binding.etPass.setSelection(binding.etPass.text.length)
        }
        else if(view.id==R.id.show_pass_btn_too){
            if(binding.etPassToo.transformationMethod.equals(PasswordTransformationMethod.getInstance())){
                (view as ImageView).setImageResource(R.drawable.ic_baseline_visibility_24)
                //Show Password
                binding.etPassToo.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            else{
                (view as ImageView).setImageResource(R.drawable.ic_baseline_visibility_off_24)
                //Hide Password
                binding.etPassToo.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            binding.etPassToo.setSelection(binding.etPassToo.text.length)
        }
    }

    /**
     * Returns true as soon as a digit, an uppercase letter and a lowercase letter have all been
     * seen; it returns false for empty input or input missing any of the three. Example: for
     * "Abcdefg1", the flags are set at 'A', at 'b' and at '1', and it returns true on the last
     * character.
     */
    private fun checkString(str: String):Boolean {
        var ch: Char
        var capitalFlag = false
        var lowerCaseFlag = false
        var numberFlag = false
        for (i in 0 until str.length) {
            ch = str[i]
            when {
                Character.isDigit(ch) -> {
                    numberFlag = true
                }
                Character.isUpperCase(ch) -> {
                    capitalFlag = true
                }
                Character.isLowerCase(ch) -> {
                    lowerCaseFlag = true
                }
            }
            if(numberFlag && capitalFlag && lowerCaseFlag)
                return true
        }
        return false
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy isn't kept while the fragment lives
        // on.
        _binding = null
    }



}
