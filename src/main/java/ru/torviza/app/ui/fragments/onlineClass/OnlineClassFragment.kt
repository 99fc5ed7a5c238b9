/*
 * Shows one online class: it loads the class details for the id in the fragment arguments, fills
 * the screen, lists the class's courses and lets the user put the class in the cart. onViewCreated
 * asks the view model to load the class, and the successGetClass observer then calls setClass,
 * which binds the views and wires the buy button. Cart state is read from and written to the
 * hosting MainActivity's cart field, so both the button text and the buy action depend on it. A
 * "403" error clears stored auth data and restarts MainActivity, while any other error shows a
 * message dialog.
 */
package ru.torviza.app.ui.fragments.onlineClass

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import ru.torviza.app.App
import ru.torviza.app.R
import ru.torviza.app.data.remote.models.OnlineClassInfoResponse
import ru.torviza.app.databinding.FragmentOnlineClassBinding
import ru.torviza.app.extensions.observeNew
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.Callbackable
import ru.torviza.app.helpers.dialogConfirm
import ru.torviza.app.helpers.dialogMessage
import ru.torviza.app.ui.activities.main.MainActivity
import ru.torviza.app.ui.dialoges.AddedCartDialog
import ru.torviza.app.ui.fragments.basket.BasketFragment
import ru.torviza.app.ui.fragments.onlineClass.adapter.ClassCoursesAdapter
import ru.torviza.app.ui.fragments.onlineClass.adapter.ClassCoursesListener
import ru.torviza.app.ui.fragments.onlineCourse.OnlineCourseFragment

class OnlineClassFragment : Fragment(), ClassCoursesListener {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentOnlineClassBinding? = null
    private val binding: FragmentOnlineClassBinding
        get() = _binding!!
    /**
     * The component is read when the fragment is constructed, but the view model is created and
     * injected only on the first access to vm, which happens in onCreateView.
     */
    private val vm: OnlineClassViewModel by run {
        val component: Any? = App.appComponent
        lazy {
            val viewModel = ViewModelProvider(this)[OnlineClassViewModel::class.java]
            // the component's "inject" method is looked up by name to supply the view model's dependencies
            if (component != null) {
                component.javaClass.getMethod("inject", OnlineClassViewModel::class.java)
                    .invoke(component, viewModel)
            }
            viewModel
        }
    }

    /**
     * Id of the shown class, compared with the productId of each cart item; it stays 0 when the
     * argument is missing.
     */
    private var classId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects the fragment itself, separately from the view model injection done in the vm
        // delegate.
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnlineClassBinding.inflate(inflater, container, false)
        vm.error.observeNew(
            viewLifecycleOwner
        ) { error: String? ->
            binding.progress.visibility = View.GONE
            // A "403" error means the session was rejected: auth data is cleared and a fresh
            // MainActivity replaces the current one.
            if (error == "403") {
                vm.clearAuthData()
                startActivity(Intent(requireActivity(), MainActivity::class.java))
                requireActivity().finish()
            } else {
                dialogMessage("Ошибка", error, requireActivity())
            }
        }
        vm.successGetClass.observe(
            viewLifecycleOwner
        ) { item: OnlineClassInfoResponse ->
            binding.progress.visibility = View.GONE
            setClass(item)
        }
        vm.successAddToCart.observeNew(
            viewLifecycleOwner
        ) { it ->
            binding.progress.visibility = View.GONE
            binding.btnBuy.setText("В корзине")
            (requireActivity() as MainActivity).cart = it
            val dlg = AddedCartDialog()
            val bundle = Bundle()
            // The dialog receives an empty argument bundle.
            dlg.arguments = bundle
            dlg.show(requireActivity().supportFragmentManager, "AddedCartDialog")
        }
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.progress.visibility = View.VISIBLE
        val bundle = requireArguments()
        // A missing "class_id" gives 0, and that 0 is still passed to loadClassInfo.
        classId = bundle.getInt("class_id", 0)
        (activity as MainActivity).setLockDrawer(true)
        vm.loadClassInfo(classId)
        // The button is marked "В корзине" before the class info arrives if the activity's cart
        // already holds an item whose productId equals classId.
        if ((activity as MainActivity).cart != null) {
            val cart = (activity as MainActivity).cart
            for (i in cart!!.items) {
                if (i.productId == classId) binding.btnBuy.setText("В корзине")
            }
        }
    }

    private fun setClass(item: OnlineClassInfoResponse) {
        Glide.with(binding.imageMain.context)
            .load(item.image)
            .into(binding.imageMain)
        // For example, a price of 1500 gives "Стоимость класса 1500 ₽".
        binding.textPrice.setText("Стоимость класса " + item.price + " ₽")
        // HTML in the title is flattened to plain text, and any markup is dropped.
        binding.textTitle.setText(HtmlCompat.fromHtml(item.title, 0).toString())
        binding.textCountObjects.setText(
            binding.textCountObjects.getContext().getResources()
                .getQuantityString(R.plurals.plurals_courses, item.countObjects, item.countObjects)
        )
        binding.textDesc.setText(HtmlCompat.fromHtml(item.description, 0).toString())
        val instructor = item.instructor
        // Without an instructor, the instructor views keep their layout defaults.
        if (instructor != null) {
            binding.textInstructorName.setText(instructor.name)
            binding.textInstructorSpecialization.setText(instructor.specialization)
            Glide.with(binding.imageInstructor.context)
                .load("https://" + instructor.avatar)
                .into(binding.imageInstructor)
        }

        if (!item.courses.isEmpty()) {
            // Nested scrolling is turned off so the list scrolls together with the enclosing page.
            binding.itemsRV.setNestedScrollingEnabled(false)
            binding.itemsRV.setAdapter(
                ClassCoursesAdapter(
                    requireActivity(),
                    this,
                    item.courses
                )
            )
        } else binding.itemsRV.setVisibility(View.GONE)

        // The buy controls are shown only for a class that has not been purchased; otherwise they
        // keep their layout visibility.
        if (!item.hasPurchased) {
            binding.btnBuy.visibility = View.VISIBLE
            binding.textPrice.visibility = View.VISIBLE
            binding.iconPrice.visibility = View.VISIBLE
            // A null or empty stored token counts as logged out and leads to a confirmation dialog
            // offering the auth screen; choosing cancel does nothing.
            binding.btnBuy.setOnClickListener { if (vm.shPrefs.getStringData(APP_PREFERENCES_TOKEN) == null || vm.shPrefs.getStringData(
                    APP_PREFERENCES_TOKEN
                )!!.isEmpty()) {
                dialogConfirm(
                    "Необходима авторизация",
                    "Чтобы добавить класс в корзину, необходимо авторизоваться.\nПерейти на экран авторизации?",
                    requireActivity(),
                    object : Callbackable {
                        override fun ok() {
                            (activity as MainActivity).goToAuthFromCourse()
                        }

                        override fun cancel() {
                        }
                    })
            } else {
                // The cart is checked again at click time, because it may have changed since the
                // screen was built.
                var inCart = false
                if ((activity as MainActivity).cart != null) {
                    val cart = (activity as MainActivity).cart
                    for (i in cart!!.items) {
                        if (i.productId == classId) inCart = true
                    }
                }
                if (inCart) {
                    // When the class is already in the cart, the basket is added on top of this
                    // fragment with a back stack entry and run at once.
                    requireActivity().supportFragmentManager.beginTransaction()
                        .add(
                            R.id.fragment_container,
                            BasketFragment(),
                            "BasketFragment"
                        ).addToBackStack("OnlineClassFragment").commit()
                    requireActivity().supportFragmentManager.executePendingTransactions()
                } else if (!item.hasPurchased) {
                    // The progress indicator stays visible until the successAddToCart or error
                    // observer hides it.
                    binding.progress.visibility = View.VISIBLE
                    vm.addToCart(classId)
                }
            }
            }
        }
    }

    override fun onItemClick(item: OnlineClassInfoResponse.Course) {
        val bundleSend = Bundle()
        // The course id is converted to Int for the "course_id" argument.
        bundleSend.putInt("course_id", item.id.toInt())
        val onlineCourseFragment = OnlineCourseFragment()
        onlineCourseFragment.arguments = bundleSend
        // Unlike the basket's add, replace removes this fragment's view; going back restores it
        // from the back stack.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container,
                onlineCourseFragment,
                "OnlineCourseFragment").addToBackStack("OnlineClassFragment").commit()
        requireActivity().supportFragmentManager.executePendingTransactions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive.
        _binding = null
    }
}
