// Replacement for the image slider com.denzcoskun.imageslider (see ImageSlider.kt): one slide.
package com.denzcoskun.imageslider.models

import com.denzcoskun.imageslider.constants.ScaleTypes

class SlideModel(val imageUrl: String?, val title: String?, val scaleType: ScaleTypes?)
