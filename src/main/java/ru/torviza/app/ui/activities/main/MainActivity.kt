/*
 * Hosts a single fragment container together with a navigation drawer, a toolbar menu, an event
 * banner slider and a card payment flow. onCreate links drawer items to fragment swaps and
 * registers observers on MainViewModel's LiveData before it starts loading events, profile and
 * cart. Fragments call the public methods to change the title, menu icons, drawer lock and slider
 * visibility. Payment runs in a fixed order: attemptPay starts the checkout tokenize intent, its
 * token goes to vm.confirmPay, the response either opens ConfirmPayActivity or goes straight to
 * vm.checkPayment, and successSuccessPay ends the wait overlay, with paymentId carried between
 * these steps.
 */
package ru.torviza.app.ui.activities.main

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ui.AppBarConfiguration

import cn.jzvd.Jzvd

import com.denzcoskun.imageslider.constants.ScaleTypes
import com.denzcoskun.imageslider.interfaces.ItemChangeListener
import com.denzcoskun.imageslider.interfaces.ItemClickListener
import com.denzcoskun.imageslider.models.SlideModel

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Currency
import java.util.Locale

import javax.inject.Inject

import ru.torviza.app.App
import ru.torviza.app.R
import ru.torviza.app.data.remote.models.CartResponse
import ru.torviza.app.data.remote.models.ConfirmPayResponse
import ru.torviza.app.data.remote.models.EventResponse
import ru.torviza.app.data.remote.models.RegisterToEventResponse
import ru.torviza.app.data.remote.models.mobifitness.filter.FilterActivities
import ru.torviza.app.data.remote.models.mobifitness.filter.FilterTrainers
import ru.torviza.app.data.remote.models.registerEvent.EventFormResponse
import ru.torviza.app.databinding.ActivityMainBinding
import ru.torviza.app.di.viewmodel.ViewModelFactory
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.Callbackable
import ru.torviza.app.helpers.dialogConfirm
import ru.torviza.app.helpers.dialogMessage
import ru.torviza.app.ui.IOnBackPressed
import ru.torviza.app.ui.activities.confirmPay.ConfirmPayActivity
import ru.torviza.app.ui.dialoges.RegisterEventDialog
import ru.torviza.app.ui.fragments.event.EventFragment
import ru.torviza.app.ui.fragments.events.EventsFragment
import ru.torviza.app.ui.fragments.home.HomeFragment
import ru.torviza.app.ui.fragments.login.LoginFragment
import ru.torviza.app.ui.fragments.myOnline.MyOnlineFragment
import ru.torviza.app.ui.fragments.onlineClasses.OnlineClassesFragment
import ru.torviza.app.ui.fragments.onlineCoursesCategories.OnlineCoursesCategoriesFragment
import ru.torviza.app.ui.fragments.profile.ProfileFragment
import ru.torviza.app.ui.fragments.schedule.ScheduleFragment
import ru.torviza.app.ui.fragments.scheduleFilter.ScheduleFilterFragment
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.GooglePayParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters

/**
 * Fragments are found again by the string tags given to replace or add, so every tag used in
 * findFragmentByTag here must match the tag of the transaction that created that fragment.
 */
class MainActivity : AppCompatActivity() {
    private lateinit var toggle: ActionBarDrawerToggle
    private var appBarConfiguration: AppBarConfiguration? = null
    private lateinit var binding: ActivityMainBinding

    /**
     * Stays null until onCreateOptionsMenu runs, so setToolBarIcons does nothing when a fragment
     * calls it earlier.
     */
    private var menu: Menu? = null

    /**
     * Filled by App.appComponent.inject in onCreate, which has to run before ViewModelProvider
     * reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var vm: MainViewModel

    /**
     * Each assignment pushes the new item count to the fragment tagged "HomeFragment" if one is
     * attached; any other screen shown at that moment gets no update.
     */
    var cart: CartResponse? = null
        set(value) {
            field = value
            val fragHome = supportFragmentManager.findFragmentByTag("HomeFragment")
            if (fragHome is HomeFragment) {
                fragHome.setCountInCart(value!!.items.size)
            }
        }


    /**
     * This class only stores these two filters; it never reads them itself.
     */
    var filterTrainers: FilterTrainers? = null
    var filterActivities: FilterActivities? = null


    /**
     * Gains one slide per event on every successGetEvents emission and is never cleared, so slide
     * index N and events[N] refer to the same event.
     */
    private val imageList = ArrayList<SlideModel>() // Create image list

    /**
     * The event the slider currently shows, which the share button reads; it is updated by the
     * slider's change listener.
     */
    var slide: EventResponse? = null
    /**
     * Appended in the same order as imageList, so a slider position can index it directly.
     */
    var events: List<EventResponse> = listOf()

    /**
     * Set from the confirmPay response and read later by vm.checkPayment, either at once or after
     * ConfirmPayActivity returns.
     */
    var paymentId: String? = null

    /**
     * Registered as a field initializer so the launcher exists before the activity is started,
     * which the Activity Result API requires.
     */
    private val resultLauncherPay: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            when (result.resultCode) {
                RESULT_OK -> {
                    // The overlay stays up until the error observer or successSuccessPay hides it.
                    binding.appBarMain.frameWaitPaying.isVisible = true
                    // The checkout library reads the payment token out of the returned intent; the
                    // server then confirms the payment with it.
                    val token = result.data?.let { Checkout.createTokenizationResult(it).paymentToken }
                    vm.confirmPay(token!!)
                }
                // Nothing was shown for this step yet, so a cancelled checkout needs no cleanup.
                RESULT_CANCELED -> {}
            }
        }

    /**
     * Held here for fragments; nothing in this class reads or writes it.
     */
    var eventForm: EventFormResponse? = null


    /**
     * Receives the result of ConfirmPayActivity, which successConfirmPay launches when the payment
     * needs confirming.
     */
    private val resultLauncherConfirmPay: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            cartCloseAndReload()
            // cartCloseAndReload has already reset the container to home and reloaded the cart,
            // whatever the result code.
            when (result.resultCode) {
                RESULT_OK -> {
                    // paymentId was set in successConfirmPay before this launcher was launched.
                    vm.checkPayment(paymentId!!)
                }
                RESULT_CANCELED -> {
                    // Hides the overlay that resultLauncherPay showed, because no payment check
                    // will follow to hide it.
                    binding.appBarMain.frameWaitPaying.isVisible = false
                    dialogMessage("Ошибка", "Оплата не прошла или была не завершена", this)
                }
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated before setContentView, and setVisibleSlider checks it for
        // this reason.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Injection must come before the next line, because ViewModelProvider uses the injected
        // factory.
        App.appComponent.inject(this)
        vm = ViewModelProvider(this, viewModelFactory)[MainViewModel::class.java]

        with(binding) {
            // The toolbar becomes the support action bar first, so the toggle and supportActionBar
            // both work on it.
            setSupportActionBar(appBarMain.toolbar)

            toggle = ActionBarDrawerToggle(
                this@MainActivity,
                drawerLayout,
                appBarMain.toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
            )
            drawerLayout.addDrawerListener(toggle)
            // syncState makes the toggle icon match whether the drawer is open or closed.
            toggle.syncState()

            // Each item replaces the container. "HomeFragment" in addToBackStack is the name of
            // the back stack entry, not a tag, so Back undoes the swap and shows the fragment that
            // was there before.
            navView.setNavigationItemSelectedListener {
                when (it.itemId) {
                    R.id.nav_all_online_classes -> {
                        supportFragmentManager.beginTransaction()
                            .replace(
                                R.id.fragment_container,
                                OnlineClassesFragment(),
                                "OnlineClassesFragment"
                            )
                            .addToBackStack("HomeFragment")
                            .commit()
                        // Running the pending transactions makes the new fragment attached before
                        // the listener returns, so an immediate tag lookup can find it.
                        supportFragmentManager.executePendingTransactions()
                    }

                    R.id.nav_all_online_courses_categories -> {
                        supportFragmentManager.beginTransaction()
                            .replace(
                                R.id.fragment_container,
                                OnlineCoursesCategoriesFragment(),
                                "OnlineCoursesCategoriesFragment"
                            )
                            .addToBackStack("HomeFragment")
                            .commit()
                        supportFragmentManager.executePendingTransactions()
                    }

                    R.id.nav_my_all_online_courses -> {
                        supportFragmentManager.beginTransaction()
                            .replace(
                                R.id.fragment_container,
                                MyOnlineFragment(),
                                "MyOnlineFragment"
                            )
                            .addToBackStack("HomeFragment")
                            .commit()
                        supportFragmentManager.executePendingTransactions()
                    }

                    // commitNow cannot be combined with addToBackStack, so home is put in place
                    // without a back entry; entries already on the stack are not popped.
                    R.id.nav_home -> {
                        supportFragmentManager.beginTransaction()
                            .replace(
                                R.id.fragment_container,
                                HomeFragment(),
                                "HomeFragment"
                            )
                            .commitNow()
                    }

                    R.id.nav_profile -> {
                        supportFragmentManager.beginTransaction()
                            .replace(
                                R.id.fragment_container,
                                ProfileFragment(),
                                "ProfileFragment"
                            )
                            .addToBackStack("HomeFragment")
                            .commit()
                        supportFragmentManager.executePendingTransactions()
                    }

                    R.id.nav_events -> {
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container, EventsFragment(), "EventsFragment")
                            .addToBackStack("HomeFragment")
                            .commit()
                        supportFragmentManager.executePendingTransactions()
                    }

                    R.id.nav_schedule -> {
                        supportFragmentManager.beginTransaction()
                            .replace(
                                R.id.fragment_container,
                                ScheduleFragment(),
                                "ScheduleFragment"
                            )
                            .addToBackStack("HomeFragment")
                            .commit()
                        supportFragmentManager.executePendingTransactions()
                    }
                }

                // The drawer closes for every item, including ids that no branch above matches.
                drawerLayout.closeDrawer(GravityCompat.START)

                // Returning true marks the tapped item as selected in the drawer.
                return@setNavigationItemSelectedListener true
            }

            // The home item is highlighted and HomeFragment is placed synchronously on every
            // onCreate, including recreation, whatever savedInstanceState holds.
            navView.setCheckedItem(R.id.nav_home)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, HomeFragment(), "HomeFragment")
                .commitNow()


            // An error string of exactly "403" clears the stored auth data and restarts this
            // activity from scratch; any other string is shown in a dialog. In both cases the
            // payment overlay is hidden.
            vm.error.observe(this@MainActivity) {
                if (it == "403") {
                    vm.clearAuthData()
                    startActivity(Intent(this@MainActivity, MainActivity::class.java))
                    finish()
                } else
                    dialogMessage("Ошибка", it, this@MainActivity)
                appBarMain.frameWaitPaying.isVisible = false
            }

            // Each emission adds a caption and banner for every event, then reinstalls the whole
            // slider list and its listeners.
            vm.successGetEvents.observe(this@MainActivity) {
                it.forEach outer@{
                    // A Russian locale gives month names in Russian for the captions.
                    val myLocale = Locale("ru", "RU")
                    val date = it.date
                    val formatterOut = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", myLocale)
                    val formatterInStart = DateTimeFormatter.ofPattern("dd MMMM", myLocale)
                    val formatterInEnd = DateTimeFormatter.ofPattern("dd MMMM yyyy", myLocale)
                    // The input must match yyyy-MM-dd HH:mm:ss; LocalDate.parse drops the time and
                    // throws DateTimeParseException on any other shape.
                    val startDate = LocalDate.parse(date.startDate, formatterOut)
                    val endDate = LocalDate.parse(date.endDate, formatterOut)
                    // Three cases. Different years give both dates in full, each followed by г.
                    // The same year but different days gives the start as day and month only, so
                    // the 5th to the 7th of one month prints the start without a year and the end
                    // with it. Equal dates print a single full date. Times on the same day count
                    // as one date.
                    val str: String = if (startDate.year != endDate.year) {
                        "${startDate.format(formatterInEnd).lowercase(myLocale)} г. – ${
                            endDate.format(
                                formatterInEnd
                            ).lowercase(myLocale)
                        } г. "
                    } else if (startDate != endDate) {
                        "${startDate.format(formatterInStart).lowercase(myLocale)} – ${
                            endDate.format(
                                formatterInEnd
                            ).lowercase(myLocale)
                        } г. "
                    } else {
                        "${endDate.format(formatterInEnd).lowercase(myLocale)} г. "
                    }

                    // The title can hold HTML, so HtmlCompat turns it into text. A non-null city
                    // is put first, followed by " | ".
                    val title = if (it.geo.city == null) {
                        "$str${HtmlCompat.fromHtml(it.title, HtmlCompat.FROM_HTML_MODE_LEGACY)}"
                    } else {
                        "${it.geo.city} | $str${HtmlCompat.fromHtml(it.title, HtmlCompat.FROM_HTML_MODE_LEGACY)}"
                    }
                    // Each slide uses the event banner as its image and the built text as its
                    // caption.
                    imageList.add(
                        SlideModel(
                            it.banner,
                            title,
                            ScaleTypes.CENTER_CROP
                        )
                    )
                }
                // Appended after the loop, so the indices in events still match imageList.
                events = events.plus(it)


                // The share button starts out with the first event, or none with an empty result.
                slide = events.firstOrNull()


                // The full accumulated list is given to the slider each time, not just this
                // emission's events.
                appBarMain.imageSlider.setImageList(imageList)

                // The tapped position indexes events, and EventFragment receives that event's id
                // under the key "event_id".
                appBarMain.imageSlider.setItemClickListener(object : ItemClickListener {
                    override fun onItemSelected(position: Int) {
                        val bundleSend = Bundle()
                        bundleSend.putInt("event_id", events[position].id)
                        val eventFragment = EventFragment()
                        eventFragment.arguments = bundleSend
                        supportFragmentManager.beginTransaction()
                            .replace(
                                R.id.fragment_container,
                                eventFragment,
                                "EventFragment"
                            )
                            .addToBackStack("HomeFragment")
                            .commit()
                        supportFragmentManager.executePendingTransactions()
                    }
                })

                // Keeps slide in step with the visible banner, so the share button always shares
                // the event on screen.
                appBarMain.imageSlider.setItemChangeListener(object : ItemChangeListener {
                    override fun onItemChanged(position: Int) {
                        slide = events[position]
                    }
                })
            }


            // Goes through the cart setter, which also updates the count on the home fragment.
            vm.successGetCart.observe(this@MainActivity) {
                cart = it
            }

            // Stores the payment id for the later check, then branches on whether the server asked
            // for a confirmation step.
            vm.successConfirmPay.observe(this@MainActivity) {
                paymentId = it.payment.id
                // The confirmation URL goes to ConfirmPayActivity under the key
                // "confirmation_url", inside a bundle stored in the extra "EXTRA".
                if (it.payment.confirmation != null) {
                    val intent = Intent(this@MainActivity, ConfirmPayActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString(
                        "confirmation_url",
                        it.payment.confirmation.confirmationUrl
                    )
                    intent.putExtra("EXTRA", bundle)
                    resultLauncherConfirmPay.launch(intent)
                } else {
                    // Without a confirmation step, the screen resets and the payment is checked at
                    // once.
                    cartCloseAndReload()
                    vm.checkPayment(paymentId!!)
                }
            }
            // A paid result reloads the cart, which the server has emptied, and opens the user's
            // online courses. An unpaid one only shows an error dialog.
            vm.successSuccessPay.observe(this@MainActivity) {
                // Hidden first, so the overlay is gone for both the paid and the unpaid outcome.
                binding.appBarMain.frameWaitPaying.isVisible = false
                if (it.paid) {
                    vm.loadCart()
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.fragment_container,
                            MyOnlineFragment(),
                            "MyOnlineFragment"
                        )
                        .addToBackStack("HomeFragment")
                        .commit()
                    supportFragmentManager.executePendingTransactions()
                    dialogMessage("Информация", "Оплата прошла успешно!", this@MainActivity)
                } else
                    dialogMessage("Ошибка", "Оплата не прошла или была не завершена", this@MainActivity)
            }

            // Closes the registration dialog only if it is still attached under the tag
            // "RegisterEventDialog".
            vm.successRegisterToEvent.observe(this@MainActivity) {
                println("DATA")
                val fragReg = supportFragmentManager.findFragmentByTag("RegisterEventDialog")
                if (fragReg is RegisterEventDialog)
                    fragReg.close()
            }

            // The loads start only after every observer above is registered, so each first result
            // reaches one of them.
            vm.loadEvents()
            vm.loadProfile()
            vm.loadCart()


            // Gravity.LEFT opens the drawer from the left edge.
            appBarMain.iconDrawer.setOnClickListener {
                drawerLayout.openDrawer(Gravity.LEFT)
            }

            // Shares the current slide as plain text: the subject is the bare title, and the body
            // repeats the slider caption.
            appBarMain.iconShare.setOnClickListener {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    var title = ""
                    var text = ""

                    // With no slide, the chooser still opens, with an empty subject and body.
                    if (slide != null) {
                        title = HtmlCompat.fromHtml(slide?.title!!, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

                        val myLocale = Locale("ru", "RU")
                        val date = slide?.date!!
                        val formatterOut =
                            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", myLocale)
                        val formatterInStart = DateTimeFormatter.ofPattern("dd MMMM", myLocale)
                        val formatterInEnd = DateTimeFormatter.ofPattern("dd MMMM yyyy", myLocale)
                        // This is the same three-case date text the slider captions use; a change
                        // to one should be made to the other so they stay the same.
                        val startDate = LocalDate.parse(date.startDate, formatterOut)
                        val endDate = LocalDate.parse(date.endDate, formatterOut)
                        val str: String = if (startDate.year != endDate.year) {
                            "${startDate.format(formatterInEnd).lowercase(myLocale)} г. – ${
                                endDate.format(
                                    formatterInEnd
                                ).lowercase(myLocale)
                            } г. "
                        } else if (startDate != endDate) {
                            "${startDate.format(formatterInStart).lowercase(myLocale)} – ${
                                endDate.format(
                                    formatterInEnd
                                ).lowercase(myLocale)
                            } г. "
                        } else {
                            "${endDate.format(formatterInEnd).lowercase(myLocale)} г. "
                        }

                        // The city prefix uses the same " | " separator as the slider caption.
                        val city = slide?.geo?.city
                        text = if (city == null) {
                            "$str${HtmlCompat.fromHtml(slide?.title!!, HtmlCompat.FROM_HTML_MODE_LEGACY)}"
                        } else {
                            "$city | $str${HtmlCompat.fromHtml(slide?.title!!, HtmlCompat.FROM_HTML_MODE_LEGACY)}"
                        }
                    }

                    putExtra(Intent.EXTRA_SUBJECT, title)
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                // Always showing a chooser lets the user pick the app to share with each time.
                startActivity(Intent.createChooser(sendIntent, "Поделиться мероприятием"))
            }
        }
    }

    /**
     * Works only when ScheduleFragment is attached under its tag; otherwise the call does nothing.
     */
    fun setScheduleFilter() {
        val fragSchedule = supportFragmentManager.findFragmentByTag("ScheduleFragment")
        if (fragSchedule is ScheduleFragment)
            fragSchedule.refreshFilter()
    }

    /**
     * Puts HomeFragment in place synchronously without popping existing back stack entries, then
     * asks the view model to load the cart again.
     */
    private fun cartCloseAndReload() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                HomeFragment(),
                "HomeFragment"
            )
            .commitNow()
        vm.loadCart()
    }

    /**
     * All three custom items start hidden; setToolBarIcons shows them per screen.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        // Kept so setToolBarIcons can change item visibility later.
        this.menu = menu
        menu.findItem(R.id.action_logout).isVisible = false
        menu.findItem(R.id.action_schedule_filter).isVisible = false
        menu.findItem(R.id.action_schedule_filter_clear).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // After the user confirms, auth data is cleared and the activity restarts, as the 403
            // error path does.
            R.id.action_logout -> {
                dialogConfirm("Выход", "Вы действительно хотите выйти из аккаунта?", this,
                    object : Callbackable {
                        override fun ok() {
                            vm.clearAuthData()
                            startActivity(Intent(this@MainActivity, MainActivity::class.java))
                            finish()
                        }

                        override fun cancel() {}
                    })
                true
            }
            // add instead of replace keeps ScheduleFragment under the filter, so Back pops the
            // filter and shows the schedule again. The argument bundle is empty.
            R.id.action_schedule_filter -> {
                val bundleSend = Bundle()
                val eventFragment = ScheduleFilterFragment()
                eventFragment.arguments = bundleSend
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, eventFragment, "ScheduleFilterFragment")
                    .addToBackStack("ScheduleFragment")
                    .commit()
                supportFragmentManager.executePendingTransactions()
                true
            }
            // Does nothing unless the filter fragment is attached under its tag.
            R.id.action_schedule_filter_clear -> {
                val fragScheduleFilter =
                    supportFragmentManager.findFragmentByTag("ScheduleFilterFragment")
                if (fragScheduleFilter is ScheduleFilterFragment) {
                    fragScheduleFilter.clearFilter()
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The toolbar up arrow behaves like the Back key.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The video player gets the press first. If it handles the press, or its current view is still
     * fullscreen, the press ends there; only otherwise does it reach the fragment and the back
     * stack.
     */
    override fun onBackPressed() {
        if (Jzvd.backPress()) {
            if (Jzvd.CURRENT_JZVD != null &&
                Jzvd.CURRENT_JZVD.screen == Jzvd.SCREEN_FULLSCREEN
            ) {
                // The fullscreen flag is reset by hand after the player handles the press.
                Jzvd.CURRENT_JZVD.screen = Jzvd.SCREEN_NORMAL
            }
        } else {
            if (Jzvd.CURRENT_JZVD != null &&
                Jzvd.CURRENT_JZVD.screen == Jzvd.SCREEN_FULLSCREEN
            ) {
                Jzvd.CURRENT_JZVD.screen = Jzvd.SCREEN_NORMAL
            } else {
                // The fragment showing in the container can react to Back if it implements
                // IOnBackPressed.
                val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)

                (fragment as? IOnBackPressed)?.onBackPressed()

                // Whatever the fragment returns, the press is passed on
                super.onBackPressed()
            }
        }
    }

    /**
     * Makes sure the toolbar navigation listener is set only once per locked period;
     * setLockDrawer(false) resets it.
     */
    private var mToolBarNavigationListenerIsRegistered = false
    fun setTitle(title: String) {
        // This relies on setSupportActionBar in onCreate having run.
        supportActionBar!!.title = title
    }

    fun setVisibleSlider(need: Boolean) {
        // The isInitialized check lets this be called before onCreate has inflated the binding,
        // and such calls are ignored.
        if (::binding.isInitialized) {
            if (need)
                binding.appBarMain.frameSlider.visibility = View.VISIBLE
            else
                binding.appBarMain.frameSlider.visibility = View.GONE
        }
    }

    /**
     * All three items are hidden first, then at most one is shown by key: "ScheduleFilter" shows
     * the clear item, "Schedule" shows the filter item, and "Profile" shows logout only when a
     * non-empty token is stored. Any other key leaves all three hidden.
     */
    fun setToolBarIcons(frag: String) {
        menu?.let {
            menu!!.findItem(R.id.action_logout).isVisible = false
            menu!!.findItem(R.id.action_schedule_filter).isVisible = false
            menu!!.findItem(R.id.action_schedule_filter_clear).isVisible = false
            when (frag) {
                "ScheduleFilter" -> {
                    menu!!.findItem(R.id.action_schedule_filter_clear).isVisible = true
                }
                "Schedule" -> {
                    menu!!.findItem(R.id.action_schedule_filter).isVisible = true
                }
                "Profile" -> {
                    val token = vm.shPrefs.getStringData(APP_PREFERENCES_TOKEN)
                    if (!token.isNullOrEmpty()) {
                        menu!!.findItem(R.id.action_logout).isVisible = true
                    }
                }
            }
        }
    }


    /**
     * lock=true closes and locks the drawer and swaps the hamburger for an up icon that acts as
     * Back, a close icon if needClose is set and an arrow otherwise. lock=false reverses each
     * step.
     */
    fun setLockDrawer(lock: Boolean, needClose: Boolean = false) {
        if (lock) {
            binding.drawerLayout.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            )
            // The drawer indicator must be turned off, or the toggle keeps showing the hamburger
            // instead of the up icon.
            toggle.isDrawerIndicatorEnabled = false

            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            if (!mToolBarNavigationListenerIsRegistered) {
                toggle.setToolbarNavigationClickListener { onBackPressed() }

                mToolBarNavigationListenerIsRegistered = true
            }

            if (needClose)
                supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_close_24)
            else
                supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24)

        } else {
            // Unlocking removes the navigation listener and clears the flag, so the next lock
            // registers it again.
            binding.drawerLayout.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_UNLOCKED
            )
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            toggle.isDrawerIndicatorEnabled = true
            toggle.setToolbarNavigationClickListener(null)
            mToolBarNavigationListenerIsRegistered = false
        }
    }

    /**
     * Only highlights the item; it does not run the item selection listener or change fragments.
     */
    fun setCheckedItemDrawer(id: Int) {
        binding.navView.setCheckedItem(id)
    }




    private fun showToken(data: Intent?) {
        if (data != null) {
            val tokenizationResult = Checkout.createTokenizationResult(data)
            val message: String =
                String.format(Locale.getDefault(), "Готово " + tokenizationResult.paymentToken)
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        } else {
            showError()
        }
    }


    private fun showError() {
        Toast.makeText(this, "Ошибка", Toast.LENGTH_SHORT).show()
    }


    /**
     * Only bank cards are offered. The Double sum becomes a BigDecimal in roubles, and the
     * merchant token and shop id come from string resources. The tokenize result comes back
     * through resultLauncherPay.
     */
    fun attemptPay(sum: Double, title: String, subtitle: String) {
        val paymentMethodTypes = mutableSetOf<PaymentMethodType>()
        paymentMethodTypes.add(PaymentMethodType.BANK_CARD)
        val amount = Amount(sum.toBigDecimal(), Currency.getInstance("RUB"))
        val paymentParameters = PaymentParameters(
            amount,
            title,
            subtitle,
            getString(R.string.merchant_token),
            getString(R.string.shop_id),
            SavePaymentMethod.OFF,
            paymentMethodTypes,
            googlePayParameters = GooglePayParameters()
        );

        val testParameters = TestParameters(
            true
        );
        val intent = Checkout.createTokenizeIntent(this, paymentParameters, testParameters)
        resultLauncherPay.launch(intent)
    }

    /**
     * Pops the back stack down to home, then pushes Profile and Login. Back from Login returns to
     * Profile.
     */
    fun goToAuthFromCourses() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry at once, leaving the fragment
        // that the first non-stacked commit placed.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                ProfileFragment(),
                "ProfileFragment"
            )
            .addToBackStack("HomeFragment")
            .commit()
        supportFragmentManager.executePendingTransactions()

        // Login is stacked on top of Profile, so the two entries pop one at a time.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                LoginFragment(),
                "LoginFragment"
            )
            .addToBackStack("ProfileFragment")
            .commit()
        supportFragmentManager.executePendingTransactions()
    }

    /**
     * Same as goToAuthFromCourses, for the info screens one level deeper.
     */
    fun goToAuthFromCourse() {
        // Clears the whole back stack the same way before pushing Profile and then Login.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                ProfileFragment(),
                "ProfileFragment"
            )
            .addToBackStack("HomeFragment")
            .commit()
        supportFragmentManager.executePendingTransactions()

        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                LoginFragment(),
                "LoginFragment"
            )
            .addToBackStack("ProfileFragment")
            .commit()
        supportFragmentManager.executePendingTransactions()
    }

    /**
     * Presses Back until the stack is empty, so each step also passes through the player and
     * fragment handling in onBackPressed; then it pushes Profile over the root fragment.
     */
    fun goToProfileFromCart() {
        var countFragments = supportFragmentManager.backStackEntryCount
        while (countFragments > 0) {
            onBackPressed()
            countFragments = supportFragmentManager.backStackEntryCount
        }
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                ProfileFragment(),
                "ProfileFragment"
            )
            .addToBackStack("HomeFragment")
            .commit()
        supportFragmentManager.executePendingTransactions()
    }

    /**
     * The result does not return here; it arrives through the successRegisterToEvent observer,
     * which closes the dialog.
     */
    fun attemptRegisterToEvent(id: Int, params: Map<String, String>) {
        vm.registerToEvent(id, params)
        println(vm.successRegisterToEvent.value)
        println("HUY")
    }

    /**
     * Resets to HomeFragment synchronously, then stacks Profile over it so Back returns home.
     * Entries already on the back stack are not popped.
     */
    fun goToProfileFromReg() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                HomeFragment(),
                "HomeFragment"
            )
            .commitNow()

        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                ProfileFragment(),
                "ProfileFragment"
            )
            .addToBackStack("HomeFragment")
            .commit()
        supportFragmentManager.executePendingTransactions()
    }

}
