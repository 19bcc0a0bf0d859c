package com.quarobex.fp3.model.data

import android.graphics.drawable.Drawable

/**
 * Data class for content item of the Bluetooth connection tutorial view
 * @property[image] an image content
 * @property[title] a title content
 * @property[descr] a description content
 * */
data class BluetoothConnTutorial(val image: Drawable, val title: String, val descr: String)
