// Stands in for the removed kotlin-android-extensions compiler plugin (kotlinx.android.synthetic,
// which no longer runs on this Kotlin): the synthetic view properties it made for the layout
// activity_bluetooth_conn_tutorial, those the app uses, each a findViewById on the layout's id.
package kotlinx.android.synthetic.main.activity_bluetooth_conn_tutorial

import android.app.Activity
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.quarobex.fp3.R

/**
 * The plugin cached found views; these call findViewById on every access.
 */
val Activity.viewpager_bluetooth_conn_tutorial: ViewPager get() = findViewById(R.id.viewpager_bluetooth_conn_tutorial)
val Activity.layout_indicator: TabLayout get() = findViewById(R.id.layout_indicator)
val Activity.btn_skip: Button get() = findViewById(R.id.btn_skip)
val Activity.btn_next: Button get() = findViewById(R.id.btn_next)
val Activity.btn_prev: Button get() = findViewById(R.id.btn_prev)
