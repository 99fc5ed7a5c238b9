// Replacement for the image slider com.denzcoskun.imageslider (not served by any registry here):
// how a slide's image fills the slider.
package com.denzcoskun.imageslider.constants

import android.widget.ImageView

enum class ScaleTypes(val imageScaleType: ImageView.ScaleType) {
    CENTER_CROP(ImageView.ScaleType.CENTER_CROP)
}
