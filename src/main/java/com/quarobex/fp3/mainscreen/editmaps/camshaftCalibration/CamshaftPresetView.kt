/*
 * Shows one camshaft calibration preset as a round button with an average MAP reading and a
 * front/rear valve value pair. The two-argument constructor inflates the button layout, looks up
 * both text views and reads which preset slot the button stands for from a styled attribute.
 * Callers then set the text with setAverage and setValveValue and switch the look with setActive
 * or setDeactive. The valve numbers are also kept as doubles, so they can be read back without
 * parsing the label.
 */
package com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.quarobex.fp3.R
import com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.model.CamshaftCalibrationPresetPosition

class CamshaftPresetView : ConstraintLayout {
    private var mCamshaftCalibrationPresetPosition: CamshaftCalibrationPresetPosition? = null
    private var mValveIoFront: Double = 0.toDouble()
    private var mValveIoRear: Double = 0.toDouble()
    private var mtvAverageMapValue: TextView? = null
    private var mtvValveValue: TextView? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.camshaft_calibration_tool_preset_button, this, true)
        mtvAverageMapValue = findViewById(R.id.tv_average_map_value)
        mtvValveValue = findViewById(R.id.tv_valve_value)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CamshaftCalibrationTool, 0, 0)
        try {
            // Index 0 of the CamshaftCalibrationTool styleable holds the slot ordinal. Without the
            // attribute it defaults to 0, which picks NEUTRAL because values() follows declaration
            // order.
            val position = typedArray.getInt(0, 0)
            mCamshaftCalibrationPresetPosition = CamshaftCalibrationPresetPosition.values()[position]
        } finally {
            typedArray.recycle()
        }
        if (mCamshaftCalibrationPresetPosition == null) {
            throw RuntimeException("No position provided")
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun getPositionOnScreen(): CamshaftCalibrationPresetPosition? {
        return mCamshaftCalibrationPresetPosition
    }

    fun setPosition(position: CamshaftCalibrationPresetPosition) {
        mCamshaftCalibrationPresetPosition = position
    }

    fun getFlashButton(): TextView? {
        return mtvValveValue
    }

    fun getAverage(): String {
        return mtvAverageMapValue?.text.toString()
    }

    fun setAverage(text: String) {
        mtvAverageMapValue?.text = text
    }

    fun setValveValue(ioFront: Double, ioRear: Double) {
        mValveIoFront = ioFront
        mValveIoRear = ioRear
        // For 79.0 and 394.0 the label reads 79.0/394.0. getValueValues builds the same text from
        // the stored fields rather than from the view.
        mtvValveValue?.text = "$ioFront/$ioRear"
    }

    fun getValueValues(): String {
        return "$mValveIoFront/$mValveIoRear"
    }

    fun getValveValueIoFront(): Double {
        return mValveIoFront
    }

    fun getValveValueIoRear(): Double {
        return mValveIoRear
    }

    fun setActive() {
        // The background goes on the inner kpa_button_layout, looked up on each call, not on this
        // view itself.
        findViewById<ConstraintLayout>(R.id.kpa_button_layout).setBackgroundResource(R.drawable.circle)
    }

    fun setDeactive() {
        findViewById<ConstraintLayout>(R.id.kpa_button_layout).setBackgroundResource(R.drawable.circle_deactive)
    }
}
