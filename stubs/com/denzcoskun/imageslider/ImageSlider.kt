// Replacement for the image slider com.denzcoskun.imageslider, which no registry here serves: only
// the members the app calls. It shows one slide at a time, its image (loaded with Glide) under its
// title, moves on to the next slide every few seconds, and reports taps and changes.
package com.denzcoskun.imageslider

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.denzcoskun.imageslider.interfaces.ItemChangeListener
import com.denzcoskun.imageslider.interfaces.ItemClickListener
import com.denzcoskun.imageslider.models.SlideModel

class ImageSlider(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val image = ImageView(context)
    private val title = TextView(context).apply {
        setTextColor(Color.WHITE)
        setBackgroundColor(0x99000000.toInt())
        setPadding(16, 8, 16, 8)
        visibility = GONE
    }
    private var slides: List<SlideModel> = emptyList()
    private var position = 0
    private var changeListener: ItemChangeListener? = null
    private val next = Runnable { show((position + 1) % slides.size, true) }

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    fun setImageList(imageList: List<SlideModel>) {
        slides = imageList.toList()
        if (slides.isNotEmpty()) show(0, false)
    }

    fun setItemClickListener(listener: ItemClickListener) {
        setOnClickListener { if (slides.isNotEmpty()) listener.onItemSelected(position) }
    }

    fun setItemChangeListener(listener: ItemChangeListener) {
        changeListener = listener
    }

    private fun show(index: Int, changed: Boolean) {
        position = index
        val slide = slides[index]
        image.scaleType = slide.scaleType?.imageScaleType ?: ImageView.ScaleType.FIT_CENTER
        Glide.with(context).load(slide.imageUrl).into(image)
        title.text = slide.title
        title.visibility = VISIBLE
        if (changed) changeListener?.onItemChanged(index)
        removeCallbacks(next)
        if (slides.size > 1) postDelayed(next, PERIOD_MS)
    }

    private companion object {
        const val PERIOD_MS = 3000L
    }
}
