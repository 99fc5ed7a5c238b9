/*
 * Shows one scheduled class session. It reads its id, token and address from the fragment
 * arguments, asks EmploymentViewModel to load the session, and renders the result when
 * successGetEmployment emits. setEmployment stores the response in employmentResponse, and the
 * email, SMS and share handlers read it from there; each handler returns without acting while it
 * is still null. The handlers turn the session start into one sentence and hand it to another app
 * through an Intent. The binding exists only between onCreateView and onDestroyView, and
 * onBackPressed undoes the MainActivity toolbar changes made in onViewCreated.
 */
package ru.torviza.app.ui.fragments.employment

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import ru.torviza.app.App
import ru.torviza.app.data.remote.models.mobifitness.employment.EmploymentResponse
import ru.torviza.app.data.remote.models.mobifitness.employment.Trainer
import ru.torviza.app.databinding.FragmentEmploymentBinding
import ru.torviza.app.ui.IOnBackPressed
import ru.torviza.app.ui.activities.main.MainActivity
import ru.torviza.app.ui.fragments.employment.adapter.TrainersAdapter
import ru.torviza.app.ui.fragments.employment.adapter.TrainersListener

class EmploymentFragment : Fragment(), TrainersListener, IOnBackPressed {

    private val component = App.appComponent
    /**
     * Falls back to "0" when the arguments carry no employment_id.
     */
    private var employmentId: String = "0"
    private var address: String = ""

    // Created on first use and injected once
    private val vm: EmploymentViewModel by lazy {
        val vm = ViewModelProvider(this)[EmploymentViewModel::class.java]
        component.inject(vm)
        vm
    }
    private var _binding: FragmentEmploymentBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so only code
     * running while the view exists may touch it.
     */
    private val binding get() = _binding!!
    /**
     * Holds the last loaded session and stays null until setEmployment runs.
     */
    private var employmentResponse: EmploymentResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects the fragment itself; the view model is injected separately the first time vm is
        // read.
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentEmploymentBinding.inflate(inflater, container, false)

        // Observing with the view as owner removes this observer when the view is destroyed, so a
        // later emission never reaches binding after onDestroyView nulls it.
        vm.successGetEmployment.observe(viewLifecycleOwner) {
            binding.progress.visibility = View.GONE
            // The non-null assertion throws if the LiveData ever emits null.
            setEmployment(it!!)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The spinner stays visible until the first emission hides it in the observer.
        binding.progress.visibility = View.VISIBLE
        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing key only falls back to its default.
        val args = this.requireArguments()
        employmentId = args.getString("employment_id", "0")
        val token = args.getString("token", "")
        address = args.getString("address", "")

        (activity as MainActivity).setTitle("")
        (activity as MainActivity).setLockDrawer(true)
        (activity as MainActivity).setToolBarIcons("Employment")
        (activity as MainActivity).setVisibleSlider(false)

        // onCreateView runs before onViewCreated, so the observer is already registered when this
        // load starts.
        vm.getEmployment(token, employmentId)

        binding.imageFacebook.setOnClickListener { sharingToSocialMedia("com.facebook.katana") }
        binding.imageTwitter.setOnClickListener { sharingToSocialMedia("com.twitter.android") }
        binding.imageVk.setOnClickListener { sharingToSocialMedia("com.vkontakte.android") }

        binding.imageEmail.setOnClickListener {
            if (employmentResponse == null) return@setOnClickListener
            val myLocale: Locale = Locale("ru", "RU")
            val formatterOut = DateTimeFormatter.ISO_OFFSET_DATE_TIME
            // "cccc" gives the full standalone day name in Russian, which lowercase(myLocale) then
            // lowers, so a start at 18:30 reads as the day name followed by the date and "в
            // 18:30".
            val formatterIn = DateTimeFormatter.ofPattern("cccc dd.MM в HH:mm", myLocale)

            // Parsing an ISO offset date-time into a LocalDateTime keeps the wall-clock time and
            // date as sent and drops the offset, so the text shows the local time of the event.
            // The click handlers are set before the response arrives, so a tap before it is
            // ignored above.
            val startDate: LocalDateTime = LocalDateTime.parse(employmentResponse!!.datetime, formatterOut)

            val subject = "Я иду на занятие"
            val text =
                "В ${startDate.format(formatterIn).lowercase(myLocale)} иду на ${employmentResponse!!.activity.title}. Присоединяйтесь!"

            // The mailto selector limits the candidate apps to email clients, while the
            // ACTION_SEND intent carries the subject and text as extras.
            val selectorIntent = Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:"))
            val emailIntent = Intent(Intent.ACTION_SEND)

            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            emailIntent.putExtra(Intent.EXTRA_TEXT, text)
            emailIntent.selector = selectorIntent

            requireActivity().startActivity(Intent.createChooser(emailIntent, "Отправить email..."))
        }

        binding.imageSms.setOnClickListener {
            if (employmentResponse == null) return@setOnClickListener
            val myLocale: Locale = Locale("ru", "RU")
            val formatterOut = DateTimeFormatter.ISO_OFFSET_DATE_TIME
            val formatterIn = DateTimeFormatter.ofPattern("cccc dd.MM в HH:mm", myLocale)

            val startDate: LocalDateTime = LocalDateTime.parse(employmentResponse!!.datetime, formatterOut)

            val subject = "Я иду на занятие"
            val text =
                "В ${startDate.format(formatterIn).lowercase(myLocale)} иду на ${employmentResponse!!.activity.title}. Присоединяйтесь!"

            val smsIntent = Intent(Intent.ACTION_VIEW)
            // The body joins subject and text with a blank line, and the bare "sms:" URI leaves
            // the recipient for the user to fill in.
            smsIntent.putExtra("sms_body", "$subject\n\n$text")
            smsIntent.data = Uri.parse("sms:")

            requireActivity().startActivity(smsIntent)
        }

    }

    private fun setEmployment(item: EmploymentResponse) {
        employmentResponse = item
        binding.textTitle.text = item.activity.title

        val myLocale: Locale = Locale("ru", "RU")
        val formatterOut = DateTimeFormatter.ISO_OFFSET_DATE_TIME
        val formatterIn = DateTimeFormatter.ofPattern("HH:mm", myLocale)
        val formatterTitle = DateTimeFormatter.ofPattern("ccc, dd MMMM", myLocale)

        val startDate: LocalDateTime = LocalDateTime.parse(item.datetime, formatterOut)
        // The end time is derived from the start and the length in minutes, e.g. a start at 18:30
        // with length 55 gives 19:25, shown below as "18:30 — 19:25".
        val endDate = startDate.plusMinutes(item.length.toLong())

        (activity as MainActivity).setTitle(startDate.format(formatterTitle).lowercase(myLocale))

        binding.textLocation.text = item.room.title
        binding.textTag.text = item.activity.type
        // Flag 0 parses in legacy mode, and toString drops the spans, so only the plain text of
        // the HTML description is shown.
        binding.textDesc.text = HtmlCompat.fromHtml(item.activity.description, 0).toString()

        // A null change counts as not canceled. Both branches set every affected view, so a later
        // emission switches cleanly between the time row and the cancellation message.
        if (item.change?.type == "canceled") {
            binding.textTime.visibility = View.GONE
            binding.iconTime.visibility = View.GONE
            binding.iconMessage.visibility = View.VISIBLE
            binding.textMessage.visibility = View.VISIBLE
            binding.viewDividerMessage.visibility = View.VISIBLE
        } else {
            binding.iconMessage.visibility = View.GONE
            binding.textMessage.visibility = View.GONE
            binding.viewDividerMessage.visibility = View.GONE
            binding.textTime.visibility = View.VISIBLE
            binding.iconTime.visibility = View.VISIBLE
            binding.textTime.text =
                "${startDate.format(formatterIn).lowercase(myLocale)} — ${endDate.format(formatterIn).lowercase(myLocale)}"
        }

        binding.itemsRV.apply {
            // Turns off nested-scroll dispatch from the trainers list.
            isNestedScrollingEnabled = false
            // Each emission builds a new adapter from item.trainers, with this fragment as its
            // TrainersListener.
            adapter = TrainersAdapter(requireActivity(), this@EmploymentFragment, item.trainers)
        }
    }


    override fun onItemClick(item: Trainer) {
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped here to release the
        // destroyed view hierarchy.
        _binding = null
    }

    private fun sharingToSocialMedia(application: String) {
        if (employmentResponse == null) return

        // The argument is a package name, which checkAppInstall looks up.
        val checkSocial = checkAppInstall(application)
        val myLocale: Locale = Locale("ru", "RU")
        val formatterOut = DateTimeFormatter.ISO_OFFSET_DATE_TIME
        val formatterIn = DateTimeFormatter.ofPattern("cccc dd.MM в HH:mm", myLocale)

        // Same parse as the email and SMS handlers; employmentResponse is set by setEmployment.
        val startDate: LocalDateTime = LocalDateTime.parse(employmentResponse!!.datetime, formatterOut)

        val subject = "Я иду на занятие"
        val text =
            "В ${startDate.format(formatterIn).lowercase(myLocale)} иду на ${employmentResponse!!.activity.title}. Присоединяйтесь!"

        // If the app is installed, setPackage sends the share straight to it; otherwise the
        // chooser offers every app that accepts text/plain.
        if (checkSocial) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TITLE, subject)
            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.setPackage(application)
            requireActivity().startActivity(intent)
        } else {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TITLE, subject)
            intent.putExtra(Intent.EXTRA_TEXT, text)
            requireActivity().startActivity(Intent.createChooser(intent, "Поделиться"))
        }
    }

    /**
     * Returns true when getPackageInfo finds the package and false when it throws
     * NameNotFoundException.
     */
    private fun checkAppInstall(uri: String): Boolean {
        val pm = requireActivity().applicationContext.packageManager

        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
        }

        return false
    }

    /**
     * Restores the title, drawer lock and toolbar icons that onViewCreated changed, then returns
     * false.
     */
    override fun onBackPressed(): Boolean {
        (activity as MainActivity).setTitle("Занятия")
        (activity as MainActivity).setLockDrawer(false)
        (activity as MainActivity).setToolBarIcons("Schedule")
        return false
    }

}
