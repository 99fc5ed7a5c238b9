// Replacement for the image slider com.denzcoskun.imageslider (see ImageSlider.kt).
package com.denzcoskun.imageslider.interfaces

interface ItemChangeListener {
    fun onItemChanged(position: Int)
}
