/*
 * Shows the online classes fetched by OnlineClassesViewModel and sends each tap to the class
 * screen, the basket or an add-to-cart request. onCreateView inflates the binding and subscribes
 * to the view model's error, class list and cart results. onViewCreated then sets up the
 * MainActivity toolbar and drawer, shows the spinner and starts the load, so the observers exist
 * before any result arrives. The adapter calls back into onItemClick and onBuyClick. onBuyClick
 * reads the stored token and the cart held on MainActivity to decide what to do.
 */
package ru.torviza.app.ui.fragments.onlineClasses

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import ru.torviza.app.App
import ru.torviza.app.R
import ru.torviza.app.data.remote.models.OnlineClassResponse
import ru.torviza.app.databinding.FragmentOnlineClassesBinding
import ru.torviza.app.extensions.observeNew
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.Callbackable
import ru.torviza.app.helpers.dialogConfirm
import ru.torviza.app.helpers.dialogMessage
import ru.torviza.app.ui.activities.main.MainActivity
import ru.torviza.app.ui.dialoges.AddedCartDialog
import ru.torviza.app.ui.fragments.basket.BasketFragment
import ru.torviza.app.ui.fragments.onlineClass.OnlineClassFragment
import ru.torviza.app.ui.fragments.onlineClasses.adapter.OnlineClassesAdapter
import ru.torviza.app.ui.fragments.onlineClasses.adapter.OnlineClassesListener

class OnlineClassesFragment : Fragment(), OnlineClassesListener {

    /**
     * ViewModelProvider(this) returns the instance kept for this fragment, and the injection into
     * it runs on the first read of vm.
     */
    private val vm: OnlineClassesViewModel by lazy {
        val viewModel = ViewModelProvider(this)[OnlineClassesViewModel::class.java]
        App.appComponent.inject(viewModel)
        viewModel
    }

    private var _binding: FragmentOnlineClassesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    /**
     * Passed as the "title" argument to OnlineClassFragment from both onItemClick and onBuyClick.
     */
    private var displayName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnlineClassesBinding.inflate(inflater, container, false)

        // Observers are bound to the view's lifecycle, so each one lives until this view is
        // destroyed.
        vm.error.observeNew(
            viewLifecycleOwner
        ) { error: String ->
            binding.progress.visibility = View.GONE
            // "403" is the marker the view model emits for an HTTP 403. The stored id, token and
            // email are blanked, then MainActivity is started again and the current activity
            // finishes.
            if (error == "403") {
                vm.clearAuthData()
                startActivity(
                    Intent(
                        requireActivity(),
                        MainActivity::class.java
                    )
                )
                requireActivity().finish()
            } else {
                dialogMessage("Ошибка", error, requireActivity())
            }
        }


        // Plain observe delivers the value LiveData already holds, so a view re-created from the
        // back stack gets the last list at once.
        vm.successGetClasses.observe(
            viewLifecycleOwner
        ) { items: List<OnlineClassResponse> ->
            setData(items)
        }

        vm.successAddToCart.observeNew(
            viewLifecycleOwner
        ) {
            // The cart returned by the server is stored on MainActivity, and onBuyClick later
            // scans it to tell whether a class is already in the cart.
            binding.itemsRV.adapter?.notifyDataSetChanged()
            binding.progress.visibility = View.GONE
            ((requireActivity() as MainActivity)).cart = it

            // The dialog is given an empty argument bundle.
            val dlg = AddedCartDialog()
            val bundle = Bundle()
            dlg.arguments = bundle
            dlg.show(
                requireActivity().supportFragmentManager,
                "AddedCartDialog"
            )
        }


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setTitle(("Онлайн классы"))
        (activity as MainActivity).setLockDrawer(false)
        (activity as MainActivity).setToolBarIcons("Gallery")
        (activity as MainActivity).setVisibleSlider(false)
        (activity as MainActivity).setCheckedItemDrawer(R.id.nav_all_online_classes)

        // The spinner stays visible until setData, the add-to-cart result or an error hides
        // it.
        binding.progress.visibility = View.VISIBLE

        // Runs on every view creation, so coming back from the class screen or basket fetches the
        // list again.
        vm.loadClasses()
    }


    /**
     * Builds a new adapter for each list that arrives instead of updating the current one.
     */
    private fun setData(items: List<OnlineClassResponse>) {
        binding.progress.visibility = View.GONE

        binding.itemsRV.isNestedScrollingEnabled = false

        val adapter =
            OnlineClassesAdapter(
                requireActivity(),
                this,
                items
            )
        binding.itemsRV.adapter = adapter
    }


    /**
     * Replaces the list with the class screen and records the change on the back stack.
     * executePendingTransactions applies the change right away instead of on a later main-thread
     * pass.
     */
    override fun onItemClick(item: OnlineClassResponse) {

        val bundleSend = Bundle()
        bundleSend.putInt("class_id", item.id)
        bundleSend.putString("title", displayName)

        val fragment = OnlineClassFragment()
        fragment.arguments = bundleSend
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                fragment,
                "OnlineClassFragment"
            )
            .addToBackStack(
                "OnlineClassesFragment"
            )
            .commit()
        requireActivity().supportFragmentManager.executePendingTransactions()


    }


    /**
     * The outcome depends on state. Without a token the user is asked to log in. A purchased class
     * opens its screen. A class already in the cart opens the basket. Anything else sends an
     * add-to-cart request.
     */
    override fun onBuyClick(item: OnlineClassResponse) {


        val token = vm.shPrefs.getStringData(APP_PREFERENCES_TOKEN)
        if (token == null || token.isEmpty()) {
            dialogConfirm(
                "Необходима авторизация",
                "Чтобы добавить класс в корзину, необходимо авторизоваться.\nПерейти на экран авторизации?",
                requireActivity(),
                object : Callbackable {
                    override fun ok() {
                        (activity as MainActivity).goToAuthFromCourses()
                    }
                    override fun cancel() {
                    }
                })

        } else {

            if (item.hasPurchased) {

                val bundleSend = Bundle()
                bundleSend.putInt("class_id", item.id)
                bundleSend.putString("title", displayName)

                val fragment = OnlineClassFragment()
                fragment.arguments = bundleSend
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        fragment,
                        "OnlineClassFragment"
                    )
                    .addToBackStack(
                        "OnlineClassesFragment"
                    )
                    .commit()
                requireActivity().supportFragmentManager.executePendingTransactions()

            } else {
                var isInCart = false
                if ((activity as MainActivity).cart != null) {
                    // Assumes items is non-null whenever a cart is set. For example, if the cart
                    // holds productIds 3 and 7 and item.id is 7, isInCart becomes true and the
                    // basket opens.
                    for (c in (activity as MainActivity).cart!!.items!!) {
                        if (c.productId == item.id) isInCart = true
                    }
                }
                if (isInCart) {
                    // add, unlike replace, keeps the list view under the basket.
                    requireActivity().supportFragmentManager.beginTransaction()
                        .add(
                            R.id.fragment_container,
                            BasketFragment(),
                            "BasketFragment"
                        )
                        .addToBackStack("OnlineClassesFragment")
                        .commit()
                    requireActivity().supportFragmentManager.executePendingTransactions()

                } else {
                    if (!item.hasPurchased) {
                        // The spinner stays up until the successAddToCart or error observer hides
                        // it.
                        binding.progress.visibility = View.VISIBLE
                        vm.addToCart(item.id)
                    }
                }
            }

        }


    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment holds no view references while on the back stack.
        _binding = null
    }

}
