// Stands in for the removed kotlin-android-extensions compiler plugin (kotlinx.android.synthetic,
// which no longer runs on this Kotlin): the synthetic view properties it made on View receivers
// for the layout view_play_list_item, those the app uses, each a findViewById on the layout's id.
package kotlinx.android.synthetic.main.view_play_list_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quarobex.fp3.R

val View.tv_subject: TextView get() = findViewById(R.id.tv_subject)
val View.tv_desc: TextView get() = findViewById(R.id.tv_desc)
val View.iv_thumbnail: ImageView get() = findViewById(R.id.iv_thumbnail)
