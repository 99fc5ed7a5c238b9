/*
 * Shows one online class loaded by its id and lets the user add it to the cart or open one of its
 * courses. onViewCreated reads the id, starts the load and checks the activity's cart. The view
 * model's success LiveData then fills the views through setClass. The buy button checks the stored
 * token, then asks to sign in, opens the basket or calls addToCart, whose result replaces the
 * activity's cart. Observers are bound to viewLifecycleOwner and the binding is cleared in
 * onDestroyView, so views are touched only between onCreateView and onDestroyView.
 */
package ru.torviza.app.ui.fragments.myOnlineClass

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
import ru.torviza.app.databinding.FragmentOnlineClassBinding
import ru.torviza.app.data.remote.models.OnlineClassInfoResponse
import ru.torviza.app.extensions.observeNew
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.Callbackable
import ru.torviza.app.helpers.dialogConfirm
import ru.torviza.app.helpers.dialogMessage
import ru.torviza.app.ui.activities.main.MainActivity
import ru.torviza.app.ui.dialoges.AddedCartDialog
import ru.torviza.app.ui.fragments.basket.BasketFragment
import ru.torviza.app.ui.fragments.myCourse.MyCourseFragment
import ru.torviza.app.ui.fragments.onlineClass.adapter.ClassCoursesAdapter
import ru.torviza.app.ui.fragments.onlineClass.adapter.ClassCoursesListener

class MyOnlineClassFragment : Fragment(), ClassCoursesListener {
    private var _binding: FragmentOnlineClassBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Set from the "class_id" argument in onViewCreated. If that argument is missing it stays 0,
     * and 0 is then passed to loadClassInfo and addToCart.
     */
    private var classId = 0

    /**
     * Built on first read, which happens in onCreateView. The injection runs once per fragment
     * instance, even when ViewModelProvider returns a view model kept from an earlier instance.
     */
    private val vm: MyOnlineClassViewModel by lazy {
        ViewModelProvider(this)[MyOnlineClassViewModel::class.java].apply {
            App.appComponent.inject(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnlineClassBinding.inflate(inflater, container, false)

        // Every error hides the spinner. When the error text equals "403", saved auth data is
        // cleared, MainActivity is started again and the current activity finishes. Any other text
        // is shown in a message dialog.
        vm.error.observeNew(viewLifecycleOwner){
            binding.progress.visibility = View.GONE
            if (it == "403"){
                vm.clearAuthData()
                val intent = Intent(requireActivity(), MainActivity::class.java)
                startActivity(intent)
                requireActivity().finish()
            }else{
                dialogMessage("Ошибка", it, requireActivity())
            }
        }

        // Plain observe re-delivers the last loaded class when the view is recreated, for example
        // on return from the back stack. setClass therefore refills the views without a new load.
        vm.successGetClass.observe(viewLifecycleOwner){
            binding.progress.visibility = View.GONE
            setClass(it)
        }

        // Replaces the activity's cart with the one returned, relabels the button and shows
        // AddedCartDialog with an empty argument bundle.
        vm.successAddToCart.observeNew(viewLifecycleOwner){
            binding.progress.visibility = View.GONE
            binding.btnBuy.setText("В корзине")
            (requireActivity() as MainActivity).cart = it
            val dlg = AddedCartDialog()
            val bundle = Bundle()
            dlg.arguments = bundle
            dlg.show(requireActivity().getSupportFragmentManager(), "AddedCartDialog")
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.progress.visibility = View.VISIBLE

        classId = requireArguments().getInt("class_id", 0)

        (activity as MainActivity).setLockDrawer(true)

        vm.loadClassInfo(classId)

        // Any cart item whose productId equals classId relabels the button, so a class added
        // earlier shows as in the cart before loading finishes.
        if ((activity as MainActivity).cart != null){
            for (i in (activity as MainActivity).cart!!.items) {
                if (i.productId == classId) binding.btnBuy.setText("В корзине")
            }
        }
    }

    private fun setClass(item: OnlineClassInfoResponse){
        Glide.with(binding.imageMain.context)
            .load(item.image)
            .into(binding.imageMain)
        binding.textPrice.text = "Стоимость класса ${item.price} ₽"
        // toString drops the HTML formatting and keeps only the plain text.
        binding.textTitle.text = HtmlCompat.fromHtml(item.title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        // countObjects both picks the plural form and fills the number. For example, 3 selects the
        // form for three and inserts "3".
        binding.textCountObjects.text = binding.textCountObjects.context.resources.getQuantityString(
            R.plurals.plurals_courses,
            item.countObjects,
            item.countObjects)
        binding.textDesc.text = HtmlCompat.fromHtml(item.description, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        if (item.instructor != null){
            binding.textInstructorName.text = item.instructor.name
            binding.textInstructorSpecialization.text = item.instructor.specialization
            Glide.with(binding.imageInstructor.context)
                .load("https://"+item.instructor.avatar)
                .into(binding.imageInstructor)
        }

        if (item.courses.isNotEmpty()){
            binding.itemsRV.isNestedScrollingEnabled = false
            binding.itemsRV.adapter = ClassCoursesAdapter(
                requireActivity(),
                this,
                item.courses,
            )
        }else{
            binding.itemsRV.visibility = View.GONE
        }

        // Buy controls are made visible only for an unpurchased class. Otherwise they keep their
        // layout visibility.
        if (!item.hasPurchased){
            binding.btnBuy.visibility = View.VISIBLE
            binding.textPrice.visibility = View.VISIBLE
            binding.iconPrice.visibility = View.VISIBLE
            binding.btnBuy.setOnClickListener {
                // A missing or empty token opens a confirm dialog. Only ok navigates to
                // authorization.
                if (vm.shPrefs.getStringData(APP_PREFERENCES_TOKEN).isNullOrEmpty()){
                    dialogConfirm("Необходима авторизация", "Чтобы добавить класс в корзину, необходимо авторизоваться.\nПерейти на экран авторизации?", requireActivity(), object:
                        Callbackable {
                        override fun ok() { // да
                            (activity as MainActivity).goToAuthFromCourse()
                        }
                        override fun cancel() { }
                    })
                }else{
                    // The cart is checked again at click time because addToCart may have replaced
                    // it after the view was set up.
                    var inCart = false
                    if ((activity as MainActivity).cart != null) {
                        for (i in (activity as MainActivity).cart!!.items) {
                            if (i.productId == classId) inCart = true
                        }
                    }
                    if (inCart){
                        // add keeps this fragment underneath the basket, and
                        // executePendingTransactions applies the transaction at once.
                        requireActivity().supportFragmentManager.beginTransaction()
                            .add(R.id.fragment_container, BasketFragment(), "BasketFragment")
                            .addToBackStack("OnlineClassFragment")
                            .commit()
                        requireActivity().supportFragmentManager.executePendingTransactions()
                    }else{
                        if (!item.hasPurchased){
                            // The spinner stays until successAddToCart or error hides it.
                            binding.progress.visibility = View.VISIBLE
                            vm.addToCart(classId)
                        }
                    }
                }
            }
        }
    }

    /**
     * The course id is converted with toInt and sent as "course_id". replace swaps this fragment
     * out, and the back stack entry lets Back return to it.
     */
    override fun onItemClick(item: OnlineClassInfoResponse.Course) {
        val bundleSend = Bundle()
        bundleSend.putInt("course_id", item.id.toInt())
        val onlineCourseFragment = MyCourseFragment()
        onlineCourseFragment.arguments = bundleSend
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, onlineCourseFragment, "OnlineCourseFragment")
            .addToBackStack("OnlineClassFragment")
            .commit()
        requireActivity().supportFragmentManager.executePendingTransactions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view is not held while the fragment lives on.
        _binding = null
    }
}
