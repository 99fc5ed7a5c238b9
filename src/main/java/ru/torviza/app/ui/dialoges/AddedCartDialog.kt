/*
 * Builds its layout by view binding and wires two buttons: one adds a BasketFragment over the
 * activity's fragment container and closes the dialog, the other only closes it.
 */
package ru.torviza.app.ui.dialoges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ru.torviza.app.App
import ru.torviza.app.R
import ru.torviza.app.databinding.DialogAddedCartBinding
import ru.torviza.app.ui.fragments.basket.BasketFragment

/**
 * Shown after an item went into the cart: open the cart, or go on choosing.
 */
class AddedCartDialog : DialogFragment() {

    private var _binding: DialogAddedCartBinding? = null
    /**
     * Non-null only while the view exists; reading it before onCreateView or after onDestroyView
     * throws.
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
        _binding = DialogAddedCartBinding.inflate(inflater, container, false)
        binding.rlBtnCart.setOnClickListener {
            // The basket is added rather than replaced, so the screen below stays in place and
            // back returns to it through the back-stack entry.
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, BasketFragment(), "BasketFragment")
                .addToBackStack("AddedCartDialog")
                .commit()
            dismiss()
        }
        binding.rlBtnContinue.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
