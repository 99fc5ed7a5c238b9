/*
 * Shows the online courses of one category and lets the user open a course or put it in the cart.
 * It reads "category_id" and "title" from its arguments, starts the load in onViewCreated and
 * fills a RecyclerView through OnlineCoursesAdapter, which calls back into this fragment as its
 * listener. The observers set up in onCreateView hide the progress indicator that onViewCreated
 * and onBuyClick show. A buy click checks the stored token and the cart kept on MainActivity
 * before it asks the view model to add the course. The host activity must be MainActivity, because
 * several steps cast to it.
 */
package ru.torviza.app.ui.fragments.onlineCourses

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import ru.torviza.app.App
import ru.torviza.app.R
import ru.torviza.app.data.remote.models.OnlineCourseResponse
import ru.torviza.app.databinding.FragmentOnlineCoursesBinding
import ru.torviza.app.extensions.observeNew
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.Callbackable
import ru.torviza.app.helpers.dialogConfirm
import ru.torviza.app.helpers.dialogMessage
import ru.torviza.app.ui.activities.main.MainActivity
import ru.torviza.app.ui.dialoges.AddedCartDialog
import ru.torviza.app.ui.fragments.basket.BasketFragment
import ru.torviza.app.ui.fragments.myCourse.MyCourseFragment
import ru.torviza.app.ui.fragments.onlineCourse.OnlineCourseFragment
import ru.torviza.app.ui.fragments.onlineCourses.adapter.OnlineCoursesAdapter
import ru.torviza.app.ui.fragments.onlineCourses.adapter.OnlineCoursesListener

class OnlineCoursesFragment() : Fragment(), OnlineCoursesListener {
    private var _binding: FragmentOnlineCoursesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and outside that window the !! throws.
     */
    private val binding get() = _binding!!
    private val appComponent = App.appComponent
    /**
     * Stays 0 when the arguments have no "category_id".
     */
    private var categoryId: Int = 0
    // The view model is injected through the component's "inject" method looked up by reflection
    private val vm: OnlineCoursesViewModel by lazy {
        ViewModelProvider(this).get(OnlineCoursesViewModel::class.java).apply {
            appComponent::class.java.getMethod("inject", OnlineCoursesViewModel::class.java).invoke(appComponent, this)
        }
    }
    private var displayName: String = ""


    /**
     * Injects the fragment's own fields; the view model is injected separately on first access to
     * vm.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (App.appComponent).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOnlineCoursesBinding.inflate(inflater, container, false)
        // Observers are bound to the view's lifecycle, so they end with this view and never run
        // after _binding is null.
        vm.error.observeNew(viewLifecycleOwner) {
            binding.progress.visibility = View.GONE
            // An authorization failure clears the stored credentials, starts a new MainActivity
            // and finishes the current one.
            if (it == "403") {
                vm.clearAuthData()
                startActivity(Intent(requireActivity(), MainActivity::class.java))
                requireActivity().finish()
            } else
                dialogMessage("Ошибка", it, requireActivity())

        }
        // Each list that arrives replaces the adapter through setData.
        vm.successGetCourses.observe(viewLifecycleOwner) {
            setData(it)
        }
        // Storing the CartResponse on MainActivity lets onBuyClick see later which courses are
        // already in the cart.
        vm.successAddToCart.observeNew(viewLifecycleOwner) {
            binding.itemsRV.adapter?.notifyDataSetChanged()
            binding.progress.visibility = View.GONE
            (requireActivity() as MainActivity).cart = it
            val dlg = AddedCartDialog()
            val bundle = Bundle()
            // The dialog gets an empty argument bundle.
            dlg.arguments = bundle
            dlg.show(requireActivity().supportFragmentManager, "AddedCartDialog")
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ((activity!!) as MainActivity).setLockDrawer(true)
        binding.progress.visibility = View.VISIBLE
        // requireArguments throws if the fragment was created without arguments.
        val bundle = requireArguments()
        categoryId = bundle.getInt("category_id", 0)
        displayName = bundle.getString("title", "")
        ((activity!!) as MainActivity).setTitle("Онлайн курсы по $displayName")
        // The progress indicator stays visible until setData or the error observer hides it.
        vm.loadCourses(categoryId)

    }

    /**
     * Builds a new adapter for every delivery rather than updating the old one.
     */
    private fun setData(items: List<OnlineCourseResponse>) {
        binding.progress.visibility = View.GONE
        binding.itemsRV.isNestedScrollingEnabled = false
        val adapter = OnlineCoursesAdapter(requireActivity(), this, items)
        binding.itemsRV.adapter = adapter

    }

    /**
     * A purchased course opens MyCourseFragment with only "course_id". Otherwise
     * OnlineCourseFragment also gets "title". Both replace the container and go on the back stack
     * under "OnlineCoursesFragment".
     */
    override fun onItemClick(item: OnlineCourseResponse) {
        val bundleSend = Bundle()
        bundleSend.putInt("course_id", item.id)
        if (item.hasPurchased) {
            val fragment = MyCourseFragment()
            fragment.arguments = bundleSend
            requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, "MyCourseFragment")
                .addToBackStack("OnlineCoursesFragment")
                .commit()

        } else {
            bundleSend.putString("title", displayName)
            val fragment = OnlineCourseFragment()
            fragment.arguments = bundleSend
            requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, "OnlineCourseFragment")
                .addToBackStack("OnlineCoursesFragment")
                .commit()

        }
        // Runs the committed transaction at once instead of later on the main thread.
        requireActivity().supportFragmentManager.executePendingTransactions()
    }

    /**
     * Without a token, a confirm dialog offers the sign-in screen, and cancel does nothing.
     */
    override fun onBuyClick(item: OnlineCourseResponse) {
        val token = vm.shPrefs.getStringData(APP_PREFERENCES_TOKEN)
        if (token.isNullOrEmpty())
            dialogConfirm(
                "Необходима авторизация",
                "Чтобы добавить курс в корзину, необходимо авторизоваться.\nПерейти на экран авторизации?",
                requireActivity(),
                object : Callbackable {
                    override fun ok() {
                        ((activity!!) as MainActivity).goToAuthFromCourses()
                    }

                    override fun cancel() {
                    }
                }
            )
        else {
            // Compares each cart item's productId with the course id. For example, with cart
            // products 5 and 7 and item.id 7, the flag becomes true and the basket opens. A null
            // cart leaves it false.
            var is_in_cart = false
            if ((activity!! as MainActivity).cart != null) {
                for (i in (activity!! as MainActivity).cart!!.items) {
                    if (i.productId == item.id)
                        is_in_cart = true
                }

            }
            if (is_in_cart) {
                // The basket is added on top of this list, not in place of it, so going back
                // returns here.
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .add(R.id.fragment_container, BasketFragment(), "BasketFragment")
                    .addToBackStack("OnlineCoursesFragment")
                    .commit()
                requireActivity().supportFragmentManager.executePendingTransactions()
            }
            else
            if (!item.hasPurchased) {
                binding.progress.visibility = View.VISIBLE
                vm.addToCart(item.id)
            }

        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment holds no views after they are destroyed.
        _binding = null
    }
}
