/*
 * Shows the cart screen: the item list, the totals, coupon entry and a pay button. Its data comes
 * from the activity's cached cart when the view is created. After that it comes from
 * BasketViewModel live-data results, which observers push into both the screen and
 * MainActivity.cart. The `coupon` field records whether a coupon is applied, so the coupon button
 * knows whether to apply or remove. Every handler casts the host to MainActivity, so the fragment
 * must be hosted there.
 */
package ru.torviza.app.ui.fragments.basket

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.torviza.app.App
import ru.torviza.app.R
import ru.torviza.app.data.remote.models.CartResponse
import ru.torviza.app.databinding.FragmentBasketBinding
import ru.torviza.app.extensions.hideKeyboard
import ru.torviza.app.extensions.observeNew
import ru.torviza.app.helpers.APP_PREFERENCES_EMAIL
import ru.torviza.app.helpers.APP_PREFERENCES_FIRST_NAME
import ru.torviza.app.helpers.APP_PREFERENCES_LAST_NAME
import ru.torviza.app.helpers.APP_PREFERENCES_PHONE
import ru.torviza.app.helpers.Callbackable
import ru.torviza.app.helpers.dialogConfirm
import ru.torviza.app.helpers.dialogMessage
import ru.torviza.app.ui.activities.main.MainActivity
import ru.torviza.app.ui.fragments.basket.adapter.BasketItemsAdapter
import ru.torviza.app.ui.fragments.basket.adapter.BasketItemsListener
import ru.torviza.app.ui.fragments.onlineCourse.OnlineCourseFragment

@Suppress("DEPRECATION")
class BasketFragment : Fragment(), BasketItemsListener {

    private var _binding: FragmentBasketBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifecycle code may
     * use it.
     */
    private val binding get() = _binding!!

    // The view model is created lazily; the app component's "inject" method is looked up at runtime
    private val vm: BasketViewModel by run {
        val component: Any? = App.appComponent
        lazy {
            val viewModel = ViewModelProvider(this).get(BasketViewModel::class.java)
            // If the app component is null, injection is skipped and the view model is returned
            // without it.
            component?.javaClass?.getMethod("inject", BasketViewModel::class.java)?.invoke(component, viewModel)
            viewModel
        }
    }

    /**
     * Empty means no coupon is applied and the coupon button applies one. Non-empty holds the
     * applied code and the button removes it.
     */
    private var coupon = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBasketBinding.inflate(inflater, container, false)

        // Observers are bound to the view's lifecycle, so each one ends with this view and never
        // touches the binding after onDestroyView.
        vm.error.observeNew(viewLifecycleOwner) {
            binding.progress.visibility = View.GONE
            // The error string "403" clears stored auth data and restarts MainActivity, finishing
            // this activity. Any other string is shown in a dialog.
            if (it == "403") {
                vm.clearAuthData()
                startActivity(Intent(requireActivity(), MainActivity::class.java))
                requireActivity().finish()
            } else {
                dialogMessage("Ошибка", it, requireActivity())
            }
        }
        vm.successGetCart.observeNew(viewLifecycleOwner) {
            (requireActivity() as MainActivity).cart = it
            reviewCartSum(it)
        }
        vm.successRemoveItem.observeNew(viewLifecycleOwner) {
            binding.progress.visibility = View.GONE
            setData(it.items)
            (requireActivity() as MainActivity).cart = it
            reviewCartSum(it)
        }
        vm.successApplyCoupon.observeNew(viewLifecycleOwner) {
            binding.progress.visibility = View.GONE
            // The view model reports success as the string "true". The applied code is read from
            // the text field at response time, and the cart is reloaded to get new totals.
            if (it == "true") {
                coupon = binding.etCoupon.text.toString()
                binding.textBtnCoupon.text = "удалить"
                vm.loadCart()
            } else {
                dialogMessage(
                    "Ошибка",
                    "Такого купона нет",
                    requireActivity()
                )
            }
        }
        vm.successRemoveCoupon.observeNew(viewLifecycleOwner) {
            binding.progress.visibility = View.GONE
            // The coupon UI was already reset when the button was pressed, so this only reloads
            // the cart.
            vm.loadCart()
        }

        return binding.root
    }

    private fun setData(items: List<CartResponse.CartItem>) {
        binding.progress.visibility = View.GONE
        binding.itemsRV.isNestedScrollingEnabled = false
        // A new adapter is built for each call, replacing the whole list.
        binding.itemsRV.adapter = BasketItemsAdapter(requireActivity(), this, items)
    }

    override fun onItemClick(item: CartResponse.CartItem) {
        val bundleSend = Bundle()
        bundleSend.putInt("course_id", item.productId)
        bundleSend.putString("title", "")
        val onlineCourseFragment = OnlineCourseFragment()
        onlineCourseFragment.arguments = bundleSend
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_container, onlineCourseFragment,
                "OnlineCourseFragment"
            )
            .addToBackStack("OnlineCoursesFragment")
            .commit()
        // Runs the replace transaction at once instead of waiting for the next main-loop pass.
        requireActivity().supportFragmentManager.executePendingTransactions()
    }

    override fun onRemoveClick(item: CartResponse.CartItem) {
        binding.progress.visibility = View.VISIBLE
        // The spinner stays visible until successRemoveItem or error hides it.
        vm.removeItem(item.key)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setTitle("Корзина")
        (activity as MainActivity).setVisibleSlider(false)
        (activity as MainActivity).setLockDrawer(true)
        (activity as MainActivity).cart?.let { cart ->
            setData(cart.items)
            reviewCartSum(cart)
        }

        binding.etCoupon.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    requireActivity().hideKeyboard()
                }
            }
            // Returning false lets the default editor action run as well.
            false
        }

        binding.rlBtnCoupon.setOnClickListener {
            binding.progress.visibility = View.VISIBLE
            // Example: with coupon "" and the field holding "SALE10", applyCoupon("SALE10") runs
            // and the spinner waits for its result. With the field empty, a dialog is shown
            // instead.
            if (coupon.isEmpty()) {
                if (binding.etCoupon.text.toString().isEmpty()) {
                    binding.progress.visibility = View.GONE
                    dialogMessage(
                        "Нет данных",
                        "Купон не заполнен",
                        requireActivity()
                    )
                }
                else vm.applyCoupon(binding.etCoupon.text.toString())
            } else {
                // Removal resets the field and the button label right away, without waiting for
                // the server reply.
                vm.removeCoupon()
                coupon = ""
                binding.etCoupon.setText(coupon)
                binding.textBtnCoupon.text = "применить"
            }
        }

        binding.llBtnPay.setOnClickListener {
            // All four profile values must be non-empty before paying. If any is null or empty,
            // the user is offered a jump to the profile screen.
            if (vm.shPrefs.getStringData(APP_PREFERENCES_FIRST_NAME).isNullOrEmpty()
                ||
                vm.shPrefs.getStringData(APP_PREFERENCES_LAST_NAME).isNullOrEmpty()
                ||
                vm.shPrefs.getStringData(APP_PREFERENCES_PHONE).isNullOrEmpty()
                ||
                vm.shPrefs.getStringData(APP_PREFERENCES_EMAIL).isNullOrEmpty()
            ) {
                dialogConfirm(
                    "Нет данных",
                    "Чтобы оформить заказ, необходимо заполнить профиль.\nПерейти на экран профиля?",
                    requireActivity(), object : Callbackable {
                        override fun ok() {
                            (activity as MainActivity).goToProfileFromCart()
                        }

                        override fun cancel() {
                        }
                    })
            } else {
                (activity as MainActivity).cart?.let { cart ->
                    (activity as MainActivity).attemptPay(cart.total, "", "")
                }
            }
        }
    }

    /**
     * With a discount of 0, the subtotal and discount rows are hidden and the coupon field is left
     * untouched. Otherwise, for example totalWithoutDiscount 1000 and discount 200, it shows "1000
     * ₽" and "200 ₽". It also marks the first promocode as applied, if there is one. The total row
     * is always set from cart.total.
     */
    fun reviewCartSum(cart: CartResponse) {
        if (cart.discount == 0) {
            binding.llSum.visibility = View.GONE
            binding.llDiscount.visibility = View.GONE
        } else {
            binding.llSum.visibility = View.VISIBLE
            binding.llDiscount.visibility = View.VISIBLE
            binding.textSum.text = "${cart.totalWithoutDiscount} \u20BD"
            binding.textDiscount.text = "${cart.discount} \u20BD"
            if (cart.promocodes.isNotEmpty()) {
                coupon = cart.promocodes[0]
                binding.etCoupon.setText(coupon)
                binding.textBtnCoupon.text = "удалить"
            }
        }
        binding.textAllSum.text = "${cart.total} \u20BD"
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view. Later access through `binding` throws.
        _binding = null
    }

    companion object {
        private const val REQUEST_CODE_TOKENIZE = 1
    }
}
