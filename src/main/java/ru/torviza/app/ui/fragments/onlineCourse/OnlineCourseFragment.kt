/*
 * Shows one online course's details and lets the user add the course to the cart. onViewCreated
 * reads course_id, shows the progress bar and asks the view model to load the course. Observers
 * registered earlier in onCreateView fill the views, update the cart that MainActivity keeps, and
 * hide the progress on success or error. The buy button does one of three things: it asks a
 * signed-out user to authorize, opens the basket when the course is already in the cart, or
 * requests an add-to-cart.
 */
package ru.torviza.app.ui.fragments.onlineCourse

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
import ru.torviza.app.data.remote.models.OnlineCourseInfoResponse
import ru.torviza.app.databinding.FragmentOnlineCourseBinding
import ru.torviza.app.extensions.observeNew
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.Callbackable
import ru.torviza.app.helpers.dialogConfirm
import ru.torviza.app.helpers.dialogMessage
import ru.torviza.app.ui.activities.main.MainActivity
import ru.torviza.app.ui.dialoges.AddedCartDialog
import ru.torviza.app.ui.fragments.basket.BasketFragment

/**
 * Фрагмент с подробной информацией о курсе
 *
 */

class OnlineCourseFragment : Fragment() {

    private var _binding: FragmentOnlineCourseBinding? = null

    /**
     * Non-null view access that is valid only between onCreateView and onDestroyView; the !!
     * throws outside that window.
     */
    private val binding get() = _binding!!


    /**
     * Set from the arguments in onViewCreated; it is 0 when course_id is absent.
     */
    private var courseId = 0

    /**
     * Created on first use, in onCreateView. After the view model is obtained, the app component's
     * public inject method that takes OnlineCourseViewModel is looked up by reflection and
     * invoked. This step is skipped when the component is null.
     */
    private val vm: OnlineCourseViewModel by lazy {
        ViewModelProvider(this).get(OnlineCourseViewModel::class.java).apply {
            App.appComponent?.let {
                val method = it.javaClass.getMethod("inject", OnlineCourseViewModel::class.java)
                method.invoke(it, this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentOnlineCourseBinding.inflate(inflater, container, false)

        vm.error.observeNew(viewLifecycleOwner) {
            binding.progress.visibility = View.GONE
            // An error text of exactly "403" is treated as lost authorization: stored auth data is
            // cleared, MainActivity is started again and this activity finishes. Any other text is
            // shown in a dialog.
            if (it == "403") {
                vm.clearAuthData()
                startActivity(Intent(requireActivity(), MainActivity::class.java))
                requireActivity().finish()
            } else {
                dialogMessage("Ошибка", it, requireActivity())
            }

        }
        // Hides the progress bar and fills the views from the loaded course.
        vm.successGetCourse.observe(viewLifecycleOwner) {
            binding.progress.visibility = View.GONE
            setCourse(it)
        }

        // The returned cart replaces the one MainActivity keeps, so later cart checks read the
        // newly added course.
        vm.successAddToCart.observeNew(viewLifecycleOwner) {
            binding.progress.visibility = View.GONE
            binding.btnBuy.text = "В корзине"
            (requireActivity() as MainActivity).cart = it

            // Показываем диалог о добавлении в корзину
            val dlg = AddedCartDialog()
            val bundle = Bundle()
            dlg.arguments = bundle
            dlg.show(requireActivity().supportFragmentManager, "AddedCartDialog")

        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.progress.visibility = View.VISIBLE
        val bundle = requireArguments()
        // A missing course_id yields 0, and that value is still passed to loadCourseInfo.
        courseId = bundle.getInt("course_id", 0)

        (activity as MainActivity).setLockDrawer(true)

        vm.loadCourseInfo(courseId)

        // проверяем, добавлен ли товар в корзину
        binding.apply {
            val cart = (activity as MainActivity).cart
            cart?.items?.let {
                cart.items.forEach { item ->
                    if (item.productId == courseId)
                        btnBuy.text = "В корзине"
                }
            }
        }
    }

    private fun setCourse(item: OnlineCourseInfoResponse) {

        binding.apply {

            Glide.with(binding.imageMain.context)
                .load(item.image).into(imageMain)

            textPrice.text = "Стоимость курса " + item.price + " ₽"
            textTitle.text = HtmlCompat.fromHtml(item.title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

            run {

                // Builds a space-separated duration from the nonzero parts. For example, 1 day, 0
                // hours and 30 minutes gives "1 дн 30 мин". A null duration, or parts that are all
                // zero, leaves the string empty and the view hidden.
                var strDuration = ""
                item.duration?.let { period ->
                    if (period.days > 0) {
                        strDuration += "${period.days} дн"
                    }
                    if (period.hours > 0) {
                        if (strDuration.isNotEmpty()) {
                            strDuration += " "
                        }
                        strDuration += "${period.hours} ч"
                    }
                    if (period.minutes > 0) {
                        if (strDuration.isNotEmpty()) {
                            strDuration += " "
                        }
                        strDuration += "${period.minutes} мин"
                    }
                }

                if (strDuration.isEmpty()) {
                    textDuration.visibility = View.GONE
                } else {
                    textDuration.text = strDuration
                    textDuration.visibility = View.VISIBLE
                }

            }


            textCountObjects.text = binding.textCountObjects.context.resources.getQuantityString(
                R.plurals.plurals_objects,  item.countObjects,
                item.countObjects
            )

            // The description HTML is flattened to plain text, so its formatting is dropped.
            textDesc.text = HtmlCompat.fromHtml(item.description, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

            item.instructor?.let {
                textInstructorName.text = it.name
                textInstructorSpecialization.text = it.specialization
                Glide.with(binding.imageInstructor.context)
                    .load("https://${it.avatar}").into(imageInstructor)
            }

            // The buy controls are made visible and wired only for unpurchased courses; for
            // purchased ones this method leaves them untouched.
            if(!item.hasPurchased) {
                btnBuy.visibility = View.VISIBLE
                textPrice.visibility = View.VISIBLE
                iconPrice.visibility = View.VISIBLE
                btnBuy.setOnClickListener {

                    // An empty or missing stored token means the user is not signed in. In that
                    // case a confirm dialog offers to go to authorization, and the cart is not
                    // touched.
                    if (vm.shPrefs.getStringData(APP_PREFERENCES_TOKEN).isNullOrEmpty()) {
                        dialogConfirm(
                            "Необходима авторизация",
                            "Чтобы добавить курс в корзину, необходимо авторизоваться.\nПерейти на экран авторизации?",
                            requireActivity(),
                            object: Callbackable{
                                override fun ok() {
                                    (activity as MainActivity).goToAuthFromCourse()
                                }
                                override fun cancel() {
                                }

                            })

                    } else {
                        // проверяем, добавлен ли курс в корзину
                        val cart = (activity as MainActivity).cart
                        // The cart is checked again at click time, since it may have changed after
                        // onViewCreated.
                        var isAdded = false
                        cart?.let {
                            cart.items.forEach {
                                if(it.productId == courseId)
                                    isAdded = true
                            }
                        }

                        if(isAdded) {
                            // добавлен, открываем корзину
                            requireActivity().supportFragmentManager.beginTransaction()
                                .add(R.id.fragment_container, BasketFragment(), "BasketFragment")
                                .addToBackStack("OnlineCourseFragment")
                                .commit()
                            // Runs the committed transaction immediately instead of waiting for
                            // the next main-loop pass.
                            requireActivity().supportFragmentManager.executePendingTransactions()

                        } else if(!item.hasPurchased) {
                            // The progress stays visible until an add-to-cart success or an error arrives.
                            binding.progress.visibility = View.VISIBLE
                            vm.addToCart(courseId)
                        }
                    }
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment does not hold on to the destroyed view.
        _binding = null
    }
}
