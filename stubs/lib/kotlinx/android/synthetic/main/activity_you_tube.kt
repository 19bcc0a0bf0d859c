// Stands in for the removed kotlin-android-extensions compiler plugin (kotlinx.android.synthetic,
// which no longer runs on this Kotlin): the synthetic view properties it made for the layout
// activity_you_tube, those the app uses, each a findViewById on the layout's id.
package kotlinx.android.synthetic.main.activity_you_tube

import android.app.Activity
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.quarobex.fp3.R

/**
 * Each read runs findViewById again; the plugin cached an Activity's views after the first lookup.
 */
val Activity.btn_back: ImageButton get() = findViewById(R.id.btn_back)
val Activity.progressBar1: ProgressBar get() = findViewById(R.id.progressBar1)
val Activity.rv_play_list_item: RecyclerView get() = findViewById(R.id.rv_play_list_item)
