/*
 * Shows the details of one event. onViewCreated reads event_id from the arguments, sets up the
 * host MainActivity's toolbar and drawer, and asks the view model to load the event. Results come
 * back through LiveData observers registered in onCreateView. A loaded event fills the views
 * through setEvent, a "403" error clears auth data and restarts MainActivity, and any other error
 * opens a message dialog. The description switches between a collapsed text built after layout and
 * the full text, with expandedDesc recording which one is shown.
 */
package ru.torviza.app.ui.fragments.event

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.color
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import ru.torviza.app.App
import ru.torviza.app.R
import ru.torviza.app.data.remote.models.eventInfo.EventInfoResponse
import ru.torviza.app.data.remote.models.eventInfo.Organizer
import ru.torviza.app.databinding.FragmentEventBinding
import ru.torviza.app.extensions.observeNew
import ru.torviza.app.helpers.dialogMessage
import ru.torviza.app.ui.activities.main.MainActivity
import ru.torviza.app.ui.dialoges.RegisterEventDialog
import ru.torviza.app.ui.fragments.event.adapter.EventOrganizersAdapter
import ru.torviza.app.ui.fragments.event.adapter.EventOrganizersListener

class EventFragment  : Fragment(), EventOrganizersListener {

    /**
     * Created on first access, which happens in onCreateView, and injected exactly once at that
     * point.
     */
    private val vm by lazy {
        ViewModelProvider(this).get(EventViewModel::class.java).also {
            App.appComponent.inject(it)
        }
    }

    /**
     * Stays 0 when the argument is missing, and is passed on unchanged to RegisterEventDialog.
     */
    private var eventId: Int = 0

    /**
     * False means the collapsed text is showing. That holds after the post in setEvent replaces
     * the text.
     */
    private var expandedDesc: Boolean = false
    private var expandedDescText = SpannableStringBuilder()
    private var collapsedDescText = SpannableStringBuilder()

    private var _binding: FragmentEventBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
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
        _binding = FragmentEventBinding.inflate(inflater, container, false)

        // The observers use this view as lifecycle owner, so they end with it and a late event
        // never reaches a binding that is already null.
        vm.error.observeNew(viewLifecycleOwner) { errorList ->
            binding.progress.visibility = View.GONE
            // The error arrives as a string, so the forbidden case is matched against the literal
            // "403".
            when (errorList) {
                "403" -> {
                    vm.clearAuthData()
                    // Auth data is cleared before MainActivity is started fresh and this activity
                    // is finished.
                    startActivity(Intent(requireActivity(), MainActivity::class.java))
                    requireActivity().finish()
                }
                else -> {
                    dialogMessage("Ошибка", errorList, requireActivity())
                }
            }
        }

        vm.successGetEvent.observe(viewLifecycleOwner) { item ->
            binding.progress.visibility = View.GONE

            this.setEvent(item)
        }

        // Stores the form on the host activity. The cast throws if the host is not MainActivity.
        vm.successGetEventForm.observe(viewLifecycleOwner) { item ->
            (requireActivity() as MainActivity).eventForm = item
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.progress.visibility = View.VISIBLE

        val bundle = requireArguments()
        // requireArguments throws when no bundle was set. A bundle without the key yields 0.
        eventId = bundle.getInt("event_id", 0)

        (activity as MainActivity).setTitle("Мероприятия")
        (activity as MainActivity).setLockDrawer(true)
        (activity as MainActivity).setToolBarIcons("Event")
        (activity as MainActivity).setVisibleSlider(false)

        vm.loadEvent(eventId)
    }

    private fun setEvent(item: EventInfoResponse) {
        Glide.with(binding.imageMain.context)
            .load(item.image)
            .into(binding.imageMain)

        binding.textTitle.text = HtmlCompat.fromHtml(item.title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

        val myLocale = Locale("ru", "RU")
        // formatterOut parses the server's "yyyy-MM-dd HH:mm:ss" strings, and LocalDate keeps only
        // the date part. formatterIn renders that date as "dd.MM.yy".
        val formatterOut = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", myLocale)
        val formatterIn = DateTimeFormatter.ofPattern("dd.MM.yy", myLocale)
        val startDate = LocalDate.parse(item.date.start_date, formatterOut)
        val endDate = LocalDate.parse(item.date.end_date, formatterOut)
        val dates: String
        // Events on different days show both dates, each with its time. Same-day events show one
        // date with a start and end time. The times are inserted exactly as received.
        if (startDate != endDate) {
            dates = "${startDate.format(formatterIn).lowercase(myLocale)} с ${item.date.start_time} – ${endDate.format(formatterIn).lowercase(myLocale)} до ${item.date.end_time}"
        } else {
            dates = "${endDate.format(formatterIn).lowercase(myLocale)} с ${item.date.start_time} до ${item.date.end_time}"
        }
        binding.textDates.text = dates

        binding.textLocation.text = item.location
        binding.textLocationGeo.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:${item.geo.geo_lat},${item.geo.geo_long}"))
            startActivity(intent)
        }

        // With no organizers, these views keep their visibility from the layout.
        if (item.organizers.isNotEmpty()) {
            binding.iconInstagram.visibility = View.VISIBLE
            binding.textInstructor.visibility = View.VISIBLE
            binding.itemsRV.let { rv ->
                rv.visibility = View.VISIBLE
                rv.isNestedScrollingEnabled = false
                rv.adapter = EventOrganizersAdapter(requireActivity(), this, item.organizers)
            }

        }

        // The HTML is reduced to plain text, so markup formatting does not carry into the
        // TextView.
        binding.textDesc.text = HtmlCompat.fromHtml(item.content, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        binding.textDesc.setOnClickListener{
            // Collapsing restores the text cut to three lines. Expanding lifts the line limit so
            // the full text fits.
            if (expandedDesc) {
                binding.textDesc.text = collapsedDescText
                binding.textDesc.maxLines = 3
            } else {
                binding.textDesc.text = expandedDescText
                binding.textDesc.maxLines = Int.MAX_VALUE
            }

            expandedDesc = !expandedDesc
        }

        val expandColor = ContextCompat.getColor(requireContext(), R.color.colorAccent)
        // The expanded version is the full plain description followed by an accent-coloured
        // collapse marker.
        val str = SpannableStringBuilder()
            .append(binding.textDesc.text)
            .color(expandColor) { append("  ...свернуть") }
        expandedDescText = str

        // Once laid out, build the collapsed text from the part that is actually visible
        binding.textDesc.post {
            val visibleText = getVisibleText(binding.textDesc)
            collapsedDescText = SpannableStringBuilder()
                .append(visibleText.substring(0, (visibleText.length - 10).coerceAtLeast(0)))
                .color(expandColor) { append("  ...ещё") }
            // The collapsed text is shown first, which matches expandedDesc starting at false.
            binding.textDesc.text = collapsedDescText
        }

        if (item.price.isNotEmpty()) {
            binding.iconPrice.visibility = View.VISIBLE
            binding.textPrice.visibility = View.VISIBLE
            binding.textPrice.text = item.price
        }

        if (item.hide_registrations_button) {
            binding.btnBuy.visibility = View.GONE
        } else {
            binding.btnBuy.visibility = View.VISIBLE
            binding.btnBuy.setOnClickListener{
                // The dialog receives the same event_id through its arguments.
                val dialog = RegisterEventDialog().also {
                    Bundle().apply {
                        putInt("event_id", eventId)
                    }.also { b ->
                        it.arguments = b
                    }
                }
                dialog.show(requireActivity().supportFragmentManager, "RegisterEventDialog")
            }
        }
    }

    // Returns the text shown in the TextView, without the ellipsized or cut-off part
    private fun getVisibleText(tv: TextView): String {
        // A maxLines below 1 or above lineCount falls back to lineCount, so maxlength - 1 indexes
        // the last line actually shown. For example, maxLines 3 with lineCount 10 reads line index
        // 2.
        val maxlength = if (tv.maxLines < 1 || tv.maxLines > tv.lineCount) {
            tv.lineCount
        } else {
            tv.maxLines
        }
        var text: String
        // With end ellipsizing, the characters hidden on the last shown line are subtracted from
        // the full text.
        if (tv.ellipsize == TextUtils.TruncateAt.END) {
            val ellipsisCount = tv.layout.getEllipsisCount(maxlength - 1)
            if (ellipsisCount > 0 && tv.length() > ellipsisCount) {
                text = tv.text.toString().substring(0, tv.text.length - ellipsisCount)
            } else {
                text = tv.text.toString()
            }
        } else {
            // Without ellipsizing, the text is cut at the end offset of the last shown line.
            val substringLength = tv.layout.getLineEnd(maxlength - 1)
            text = tv.text.toString().substring(0, substringLength)
        }
        return text
    }

    /**
     * Organizer clicks are received but cause no action.
     */
    override fun onItemClick(item: Organizer) {
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the binding after the view is destroyed, since the fragment can outlive its
        // view.
        _binding = null
    }
}
