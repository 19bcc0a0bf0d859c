// Stands in for the removed kotlin-android-extensions compiler plugin (kotlinx.android.synthetic,
// which no longer runs on this Kotlin): the synthetic view properties it made for the layout
// activity_camshaft_calibration, those the app uses, each a findViewById on the layout's id.
package kotlinx.android.synthetic.main.activity_camshaft_calibration

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import com.quarobex.fp3.R
import com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.CamshaftPresetView

/**
 * Each read runs findViewById again, unlike the plugin, which cached every view of an Activity
 * after its first lookup.
 */
val Activity.btn_apply: Button get() = findViewById(R.id.btn_apply)
val Activity.camshaft_preset_view_negative: CamshaftPresetView get() = findViewById(R.id.camshaft_preset_view_negative)
val Activity.camshaft_preset_view_neutral: CamshaftPresetView get() = findViewById(R.id.camshaft_preset_view_neutral)
val Activity.camshaft_preset_view_positive: CamshaftPresetView get() = findViewById(R.id.camshaft_preset_view_positive)
val Activity.textview_active_camshaft_value: TextView get() = findViewById(R.id.textview_active_camshaft_value)
val Activity.textview_engine_temp_value: TextView get() = findViewById(R.id.textview_engine_temp_value)
val Activity.textview_rpm_value: TextView get() = findViewById(R.id.textview_rpm_value)
val Activity.tv_current_map_kpa_value: TextView get() = findViewById(R.id.tv_current_map_kpa_value)
