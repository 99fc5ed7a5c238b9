// Replacement for the image slider com.denzcoskun.imageslider (see ImageSlider.kt).
package com.denzcoskun.imageslider.interfaces

interface ItemClickListener {
    fun onItemSelected(position: Int)
}
