package ru.torviza.app.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads the images of HTML text with Glide. Each image starts empty and, once loaded, is scaled to
 * the text's width and the text is set again so that it shows.
 */
class ImageGetter(private val res: Resources, private val htmlTextView: TextView) : Html.ImageGetter {

    override fun getDrawable(url: String): Drawable {
        val holder = LevelListDrawable()
        Glide.with(htmlTextView).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Before layout the view's width is 0, so the bitmap's own width is used instead.
                val width = htmlTextView.width.takeIf { it > 0 } ?: resource.width
                // Keeps the aspect ratio. For example, a 400x300 bitmap in a 200-wide view gets
                // height 150, with integer division truncating.
                val height = resource.height * width / resource.width
                holder.addLevel(1, 1, BitmapDrawable(res, resource))
                holder.setBounds(0, 0, width, height)
                holder.level = 1
                // Setting the text again makes the view measure and draw the drawable now that it
                // has bounds.
                htmlTextView.text = htmlTextView.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
        return holder
    }
}
