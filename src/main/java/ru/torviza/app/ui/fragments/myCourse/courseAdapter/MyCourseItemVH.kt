/*
 * Binds one course lesson into a list row: the title, the HTML content rendered as clickable
 * styled text, the duration, an expandable panel, a notice for lessons not yet open, and a video
 * player. Vimeo links are resolved asynchronously: an ID cut from the URL is sent through
 * VimeoInterface, and a returned file link is handed to the JzvdStd player. The player's tag holds
 * the bound item, and the callback compares it so that a holder rebound to another lesson ignores
 * the older result. Every holder configures the Vimeo client once, when it is created.
 */
package ru.torviza.app.ui.fragments.myCourse.courseAdapter

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.valrebex.networking2.Authenticator
import com.valrebex.networking2.VimeoApiClient
import com.valrebex.networking2.config.VimeoApiConfiguration
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.torviza.app.R
import ru.torviza.app.data.remote.VimeoClientAPI
import ru.torviza.app.data.remote.VimeoInterface
import ru.torviza.app.data.remote.models.MyCourseResponse
import ru.torviza.app.data.remote.models.vimeo.VimeoResponse
import ru.torviza.app.databinding.ItemMyCourseBinding
import ru.torviza.app.utils.ImageGetter
import timber.log.Timber

var lastitemtitle = " "

class MyCourseItemVH(val binding: ItemMyCourseBinding, val activity: Activity) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs once for each holder, so VimeoApiClient.initialize is called again for every holder the
     * adapter creates.
     */
    init {
        configVimeoClient()
    }

    /**
     * Every view is rewritten on each bind because recycled holders keep the previous lesson's
     * state, and the expansion flag lives on the model so that it survives recycling.
     */
    fun setData(item: MyCourseResponse, isModule: Boolean) {


        binding.apply {

            textTitle.text = item.title

            // Requires item.content with rendered text. The chain removes the listed class
            // attributes, turns escaped quotes into plain quotes and renames figure tags to div
            // before parsing.
            val format_rendered = item.content?.rendered!!.replace(
                "",
                ""
            )
                .replace(
                    "",
                    ""
                )
                .replace("", "")
                .replace("\\\"", "\"")
                .replace("div ", "div")
                .replace("figure", "div")
                .replace(" class=\"vc_row wpb_row vc_row-fluid\"", "")
                .replace(" class=\"wpb_column vc_column_container vc_col-sm-12\"", "")
                .replace(" class=\"wpb_wrapper\"", "")
                .replace(" class=\"wpb_single_image wpb_content_element vc_align_left\"", "")
                .replace(" class=\"wpb_wrapper vc_div\"", "")
                .replace(" class=\"vc_single_image-wrapper   vc_box_border_grey\"", "")
                .replace(" class=\"vc_column-inner \"", "")
                .replace(" class=\"wpb_text_column wpb_content_element \"", "")


            val resource = activity.resources
            val imageGetter = ImageGetter(resource, textContent);
            // ImageGetter supplies the drawables for img tags and gets textContent as the view
            // they are drawn into.
            val styledText = HtmlCompat.fromHtml(
                format_rendered, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter,
                null
            )
            // LinkMovementMethod makes the URL spans in the parsed text respond to taps.
            binding.textContent.setMovementMethod(LinkMovementMethod.getInstance())
            textContent.text = styledText

            if (item.duration.isEmpty()) {
                textDuration.text = ""
            } else {
                textDuration.text = item.duration + ""
            }


            // Restores the stored state so that a recycled row matches this item rather than the
            // last one.
            if (item.isExpanded) {
                llExpanded.visibility = View.VISIBLE
                iconExpand.setImageResource(R.drawable.ic_baseline_expand_less_24)
            } else {
                llExpanded.visibility = View.GONE
                iconExpand.setImageResource(R.drawable.ic_baseline_expand_more_24)
            }

            // The listener changes the views directly and flips the model flag, so the same state
            // comes back when the row is rebound later.
            llTop.setOnClickListener {
                if (item.isExpanded) {
                    llExpanded.visibility = View.GONE
                    iconExpand.setImageResource(R.drawable.ic_baseline_expand_more_24)
                } else {
                    llExpanded.visibility = View.VISIBLE
                    iconExpand.setImageResource(R.drawable.ic_baseline_expand_less_24)
                }
                item.isExpanded = !item.isExpanded
            }

            // For a locked lesson, the availability message built from dateOpen replaces the HTML
            // content set above. The date parts come out reversed, so parts a, b, c become c.b.a.
            if (!item.isOpened) {
                val dateArray = item.dateOpen.split(*charArrayOf())[0].split(*charArrayOf())
                val startDate = dateArray[2] + "." + dateArray[1] + "." + dateArray[0]
                val timeArray = item.dateOpen.split(*charArrayOf())[1].split(*charArrayOf())
                val startTime = timeArray[0] + ":" + timeArray[1]
                binding.textContent.text =
                    "Сейчас вы не можете посмотреть этот урок, он станет доступен $startDate" + "" + startTime

                hourglassFrame.visibility = View.VISIBLE
            } else hourglassFrame.visibility = View.GONE



            // The player remembers the lesson it is bound to, so a late video lookup for an
            // earlier lesson is dropped.
            jzVideo.tag = item
            // The infix and evaluates both sides. The player is shown only for opened lessons that
            // have a video link.
            if (item.video.isNotEmpty() and item.isOpened) {
                jzVideo.visibility = View.VISIBLE
                Jzvd.setVideoImageDisplayType(1)
                if (item.video.contains("vimeo")) {
                    // The ID is the second-to-last path segment, so a link such as a/b/123/ splits
                    // into [a, b, 123, ""] and gives 123.
                    val urlParse = item.video.split("/")
                    val videoId = urlParse[urlParse.size - 2]
                    callVimeoAPIRequest(videoId, item.title)
                } else {
                    jzVideo.setUp(
                        item.video, item.title,
                        JzvdStd.SCREEN_NORMAL
                    );
                }
            } else {
                jzVideo.visibility = View.GONE
            }

        }


    }

    private fun configVimeoClient() {
        val configuration = VimeoApiConfiguration.Builder("")
            .withCacheDirectory(activity.cacheDir)
            .build()

        val authenticator = Authenticator.create(configuration)
        VimeoApiClient.initialize(configuration, authenticator)
    }

    /**
     * Retrofit on Android delivers callbacks on the main thread, which is why the views are
     * touched directly inside them.
     */
    private fun callVimeoAPIRequest(id: String, title: String) {
        val apiService = VimeoClientAPI().getClient().create(VimeoInterface::class.java)
        val call: Call<VimeoResponse?>? = apiService.getVimeoUrlResponse(id, "")
        // Captures the current binding, and identity (!==) is checked later because a rebind puts
        // a different item object in the tag.
        val bound = binding.jzVideo.tag
        if (call != null) {
            call.enqueue(object : Callback<VimeoResponse?> {
                override fun onResponse(
                    call: Call<VimeoResponse?>,
                    response: Response<VimeoResponse?>
                ) {
                    if (binding.jzVideo.tag !== bound) return
                    if (response.isSuccessful && response.body() != null) {
                        // Later matches overwrite earlier ones, so the last file whose rendition
                        // matches is chosen.
                        var mp4Position = -1
                        for (i in response.body()!!.files.indices) {
                            if (response.body()!!.files[i].rendition == "") {
                                mp4Position = i
                            }
                        }

                        // fall back to the first file when no rendition matched
                        if (mp4Position == -1) {
                            mp4Position = 0
                        }

                        // Guards the index, because with an empty file list the fallback of 0
                        // would be out of range.
                        if (response.body()!!.files.isNotEmpty()) {
                            binding.jzVideo.setUp(
                                response.body()!!.files[mp4Position].link,
                                title,
                                JzvdStd.SCREEN_NORMAL
                            );
                            val url = response.body()!!.files[mp4Position].link
                            Timber.e(url)

                        }
                    }
                }

                // Failures are only logged, and the player gets no new setUp call.
                override fun onFailure(call: Call<VimeoResponse?>, t: Throwable) {
                    Timber.e(t.message)

                }
            })
        }
    }


}
