/*
 * Drives a three-preset camshaft calibration. The user flashes the NEGATIVE, NEUTRAL and POSITIVE
 * presets one at a time and runs the engine while live MAP readings are sampled, and the averaged
 * kPa for the active preset is saved in preferences. onCreate clears those saved averages and
 * shows each preset's valve values from the view model. onStart subscribes to the temperature, rpm
 * and MAP streams. onResume finds the active preset, reloads the stored averages, and either
 * starts sampling or, once all three exist, picks the lowest. Flashing launches ProcessStatus for
 * a result, and a chain of showcase overlays guides the user from starting the engine, to turning
 * it off, to flashing the next or lowest preset.
 */
package com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.quarobex.fp3.Injection
import com.quarobex.fp3.R
import com.quarobex.fp3.dialog.ShowDialog
import com.quarobex.fp3.dialog.TableInfoDialog
import com.quarobex.fp3.lib.Util
import com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.model.CamshaftCalibrationPresetPosition
import com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.model.CamshaftCalibrationPresetPosition.NEGATIVE
import com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.model.CamshaftCalibrationPresetPosition.NEUTRAL
import com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.model.CamshaftCalibrationPresetPosition.POSITIVE
import com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.model.CamshaftPreset
import com.quarobex.fp3.model.Camshaft
import com.quarobex.fp3.process.ProcessStatus
import com.quarobex.fp3.structures.ActionBarTitle
import com.quarobex.fp3.structures.AppState
import com.quarobex.fp3.structures.Constants
import com.quarobex.fp3.structures.Slots
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_camshaft_calibration.*
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.listener.DismissListener
import timber.log.Timber
import java.util.Locale
import kotlin.math.roundToInt

class CamshaftCalibrationActivity : FragmentActivity() {

    /**
     * Holds the sensor subscriptions made in onStart. onStop clears them rather than disposing the
     * container, so the same instance is reused when the activity starts again.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private lateinit var viewModelFactory: ViewModelFactory
    private lateinit var camshaftCalibrationViewModel: CamshaftCalibrationViewModel

    /**
     * Overlay shown while MAP samples are collected. The sample subscriber checks isShown on it to
     * decide whether an average is due, and its dismissal starts the turn-off-motor prompt.
     */
    private var mShowCaseStartMotorAndWaitKpaPopulate: FancyShowCaseView? = null
    private var mShowCaseTurnOffMotor: FancyShowCaseView? = null
    private var mShowCaseFlashButtonClick: FancyShowCaseView? = null
    private var mShowCaseLowestKpaAve: FancyShowCaseView? = null
    /**
     * The preset view that receives the computed average. onResume sets it from the view model's
     * active preset position, and a preset click sets it in demo mode.
     */
    private var mCurrentActivePresetView: CamshaftPresetView? = null
    /**
     * Set when the flash activity returns anything other than RESULT_OK. The next onResume
     * consumes it and skips resetting the highlights and restarting sampling.
     */
    private var isFlashCanceled: Boolean = false

    companion object {
        /**
         * Number of MAP readings averaged per preset. The mean divides the sum by this constant,
         * which matches the list size only because samples stop being added at this count.
         */
        private const val MAX_MAP_SAMPLE_COUNT = 30
    }

    /**
     * MAP readings for the current sampling run. The list is cleared on each onResume and capped
     * at MAX_MAP_SAMPLE_COUNT. Once it is full, every further reading goes to the averaging
     * branch, which acts only while the start-motor overlay is shown.
     */
    private val mapSamples: ArrayList<Double> = ArrayList<Double>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camshaft_calibration)

        viewModelFactory = Injection.provideViewModelFactory(this)
        // ViewModelProviders scopes the view model to this activity, so it outlives configuration
        // changes while the fields here are recreated.
        camshaftCalibrationViewModel = ViewModelProviders.of(this, viewModelFactory).get(CamshaftCalibrationViewModel::class.java)

        setupActionBar()

        // Blanks the stored average for each preset, so onResume shows "not enough data" for all
        // three until samples are collected again. These are the same keys that onResume reads and
        // the sample subscriber writes.
        Util.setPreference(
                "PREF_NAME_CAMSHAFT",
                CamshaftCalibrationPresetPosition.NEUTRAL.displayName,
                ""
        )

        Util.setPreference(
                "PREF_NAME_CAMSHAFT",
                CamshaftCalibrationPresetPosition.NEGATIVE.displayName,
                ""
        )

        Util.setPreference(
                "PREF_NAME_CAMSHAFT",
                CamshaftCalibrationPresetPosition.POSITIVE.displayName,
                ""
        )

        btn_apply.setOnClickListener {
            finish()
        }

        // Each preset view is tagged with its position and shows the front/rear values of the
        // matching calibration model. The !! assertions require the view model's preset LiveData
        // to hold a value by this point.
        camshaft_preset_view_negative.setPosition(CamshaftCalibrationPresetPosition.NEGATIVE)
        camshaft_preset_view_negative.setValveValue(
                camshaftCalibrationViewModel.mCamshaftPreset.value?.getCamshaftCalibrationModel(CamshaftCalibrationPresetPosition.NEGATIVE)?.ioFront!!,
                camshaftCalibrationViewModel.mCamshaftPreset.value?.getCamshaftCalibrationModel(CamshaftCalibrationPresetPosition.NEGATIVE)?.ioRear!!

        )
        
        camshaft_preset_view_positive.setPosition(CamshaftCalibrationPresetPosition.POSITIVE)
        camshaft_preset_view_positive.setValveValue(
                camshaftCalibrationViewModel.mCamshaftPreset.value?.getCamshaftCalibrationModel(CamshaftCalibrationPresetPosition.POSITIVE)?.ioFront!!,
                camshaftCalibrationViewModel.mCamshaftPreset.value?.getCamshaftCalibrationModel(CamshaftCalibrationPresetPosition.POSITIVE)?.ioRear!!

        )

        camshaft_preset_view_neutral.setPosition(CamshaftCalibrationPresetPosition.NEUTRAL)
        camshaft_preset_view_neutral.setValveValue(
                camshaftCalibrationViewModel.mCamshaftPreset.value?.getCamshaftCalibrationModel(CamshaftCalibrationPresetPosition.NEUTRAL)?.ioFront!!,
                camshaftCalibrationViewModel.mCamshaftPreset.value?.getCamshaftCalibrationModel(CamshaftCalibrationPresetPosition.NEUTRAL)?.ioRear!!

        )

        // Tapping a preset starts the flash. In demo mode only, the tapped view is also marked
        // active and shows its valve values right away. Otherwise onResume picks the active view
        // from the view model after the flash activity returns.
        camshaft_preset_view_negative.setOnClickListener {

            flash(CamshaftCalibrationPresetPosition.NEGATIVE)

            if (AppState.getInstance().inDemoMode()) {
                mCurrentActivePresetView = camshaft_preset_view_negative
                mCurrentActivePresetView?.setActive()
                textview_active_camshaft_value.text = camshaft_preset_view_negative.getValueValues()
            }
        }

        camshaft_preset_view_neutral.setOnClickListener {

            flash(CamshaftCalibrationPresetPosition.NEUTRAL)

            if (AppState.getInstance().inDemoMode()) {
                mCurrentActivePresetView = camshaft_preset_view_neutral
                mCurrentActivePresetView?.setActive()
                textview_active_camshaft_value.text = camshaft_preset_view_neutral.getValueValues()
            }
        }

        camshaft_preset_view_positive.setOnClickListener {

            flash(CamshaftCalibrationPresetPosition.POSITIVE)

            if (AppState.getInstance().inDemoMode()) {
                mCurrentActivePresetView = camshaft_preset_view_positive
                mCurrentActivePresetView?.setActive()
                textview_active_camshaft_value.text = camshaft_preset_view_positive.getValueValues()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // These streams update the screen only between onStart and onStop. Readings are truncated
        // with toInt before display, so 87.9 shows as 87.
        compositeDisposable.add(
                camshaftCalibrationViewModel.engineTempValue.observable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            textview_engine_temp_value.text = it.toInt().toString()
                        }
        )

        compositeDisposable.add(
                camshaftCalibrationViewModel.rpm.observable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            textview_rpm_value.text = it.toInt().toString()
                        }
        )

        // Readings fill mapSamples first. With 30 already collected, a later reading hides the
        // start-motor overlay if it is showing, writes the truncated mean to the active view, and
        // saves it under the active preset's key. For example, samples summing to 2955 give
        // 2955/30 = 98.5, stored as "98". The current reading is displayed in every case.
        compositeDisposable.add(
                camshaftCalibrationViewModel.liveMapData.observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { result: Double ->

                            if (mapSamples.size < MAX_MAP_SAMPLE_COUNT) {
                                mapSamples.add(result)
                            } else {

                                // Once enough samples are collected, store their average for the active preset
                                if (mShowCaseStartMotorAndWaitKpaPopulate?.isShown()!!) {
                                    // This overlay is built with closeOnTouch(false), so this call
                                    // is what closes it once enough data exists. It also makes
                                    // isShown false, so later readings skip this branch.
                                    mShowCaseStartMotorAndWaitKpaPopulate?.hide()

                                    mCurrentActivePresetView?.let {
                                        it.setAverage(
                                                String.format(Locale.US, "%d", ((mapSamples.sum())/MAX_MAP_SAMPLE_COUNT.toDouble()).toInt())
                                        )
                                    }

                                    // The key comes from the preset model's active position, not
                                    // from the view. onResume derives mCurrentActivePresetView
                                    // from that same position, so the two normally agree.
                                    Util.setPreference(
                                            "PREF_NAME_CAMSHAFT",
                                            (camshaftCalibrationViewModel.mCamshaftPreset.value as CamshaftPreset).getActivePresetPosition().displayName,
                                            mCurrentActivePresetView?.getAverage()
                                    )

                                    // In demo mode the sensor feed stops after one average has
                                    // been saved.
                                    if (AppState.getInstance().inDemoMode()) {
                                        camshaftCalibrationViewModel.setShouldRunSensorData(false)
                                    }
                                }
                            }

                            tv_current_map_kpa_value.text = result.toInt().toString()
                        }
        )
    }

    override fun onResume() {
        super.onResume()

        // Starts as an empty Camshaft. Demo mode fills it from the current preset view, and
        // otherwise it is replaced by the view model's active setup.
        var activeCamshaft = Camshaft()

        try {
            // Clearing here restarts averaging on every resume, including the return from a flash.
            mapSamples.clear()

            // In demo mode the active setup comes from the selected preset view, defaulting to
            // neutral. Values are rounded for the label, so 12.4/-3.6 formats as "12.0/-4.0".
            if (AppState.getInstance().inDemoMode()) {

                if (mCurrentActivePresetView == null) {
                    mCurrentActivePresetView = camshaft_preset_view_neutral
                }

                activeCamshaft.ioFront = mCurrentActivePresetView?.getValveValueIoFront()
                activeCamshaft.ioRear = mCurrentActivePresetView?.getValveValueIoRear()

                textview_active_camshaft_value.text = String.format(Locale.US, "%d.0/%d.0",
                        activeCamshaft.ioFront!!.roundToInt(),
                        activeCamshaft.ioRear!!.roundToInt()
                )

                (camshaftCalibrationViewModel.mCamshaftPreset.value as CamshaftPreset).setActiveCamshaftCalibrationPresetPosition(activeCamshaft)

            } else {
                // Outside demo mode the view model supplies the active setup. It is passed to the
                // preset model before getActivePresetPosition is read below, so the highlighted
                // view follows it.
                activeCamshaft = camshaftCalibrationViewModel.getActiveCamshaftSetup()

                (camshaftCalibrationViewModel.mCamshaftPreset.value as CamshaftPreset).setActiveCamshaftCalibrationPresetPosition(activeCamshaft)
            }

            textview_active_camshaft_value.text = "${activeCamshaft.ioFront}/${activeCamshaft.ioRear}"

            // A canceled flash leaves the earlier highlight, averages and prompts in place. The
            // flag is reset here, so only one resume is skipped.
            if (isFlashCanceled) {
                isFlashCanceled = false
            } else {

                camshaft_preset_view_negative.setDeactive()
                camshaft_preset_view_neutral.setDeactive()
                camshaft_preset_view_positive.setDeactive()

                // All three views are deactivated first so that only the one matching the preset
                // model's active position stays highlighted. Any other position falls back to
                // neutral.
                mCurrentActivePresetView = when ((camshaftCalibrationViewModel.mCamshaftPreset.value as CamshaftPreset).getActivePresetPosition()) {
                    NEUTRAL -> camshaft_preset_view_neutral
                    NEGATIVE -> camshaft_preset_view_negative
                    POSITIVE -> camshaft_preset_view_positive
                    else -> camshaft_preset_view_neutral
                }

                mCurrentActivePresetView?.setActive()

                var calibratedPresetCount = 0

                val negativeCal = Util.getPreference("PREF_NAME_CAMSHAFT", CamshaftCalibrationPresetPosition.NEGATIVE.displayName)
                if (!negativeCal.isNullOrEmpty() && negativeCal.toDouble() > 0) {
                    calibratedPresetCount++
                    camshaft_preset_view_negative.setAverage(negativeCal)
                } else {
                    camshaft_preset_view_negative.setAverage(getString(R.string.not_enough_data))
                }

                val neutralCal = Util.getPreference("PREF_NAME_CAMSHAFT", CamshaftCalibrationPresetPosition.NEUTRAL.displayName)
                if (!neutralCal.isNullOrEmpty() && neutralCal.toDouble() > 0) {
                    calibratedPresetCount++
                    camshaft_preset_view_neutral.setAverage(neutralCal)
                } else {
                    camshaft_preset_view_neutral.setAverage(getString(R.string.not_enough_data))
                }

                val positiveCal = Util.getPreference("PREF_NAME_CAMSHAFT", CamshaftCalibrationPresetPosition.POSITIVE.displayName)
                if (!positiveCal.isNullOrEmpty() && positiveCal.toDouble() > 0) {
                    calibratedPresetCount++
                    camshaft_preset_view_positive.setAverage(positiveCal)
                } else {
                    camshaft_preset_view_positive.setAverage(getString(R.string.not_enough_data))
                }

                // With all three averages stored, the result is evaluated. Otherwise sensor data
                // is switched on and the user is asked to run the engine on the current preset.
                if (calibratedPresetCount == 3) {
                    handleCompletedCalibration()
                } else {
                    camshaftCalibrationViewModel.setShouldRunSensorData(true)
                    showMAPCalcultateShowcase()
                }
            }
        } catch (e: Exception) {
            // Any exception in this method, including the !! assertions and casts, is only logged,
            // which can leave the screen partly updated.
            Timber.d(e)
        }
    }

    /**
     * Chooses the preset with the lowest stored average kPa, with ties favoring NEUTRAL and then
     * NEGATIVE. For example, negative 98, neutral 95 and positive 101 give NEUTRAL. If the active
     * view is already that preset, calibration is reported complete; otherwise the user is steered
     * toward flashing it. Callers reach here only when all three views hold numeric averages.
     */
    fun handleCompletedCalibration() {
        val negavg = camshaft_preset_view_negative.getAverage().toDouble()
        val neuavg = camshaft_preset_view_neutral.getAverage().toDouble()
        val posavg = camshaft_preset_view_positive.getAverage().toDouble()
        val lowestPresetPosition: CamshaftCalibrationPresetPosition = if (neuavg <= negavg && neuavg <= posavg) {
            NEUTRAL
        } else if (negavg <= neuavg && negavg <= posavg) {
            NEGATIVE
        } else {
            POSITIVE
        }

        if (mCurrentActivePresetView?.getPositionOnScreen() == lowestPresetPosition) {
            promptMessage(getString(R.string.title_camshaft_calibration_complete))
        } else {
            // When neutral ties for lowest with another preset, the user is first offered the
            // stock neutral setting instead of a direct flash prompt.
            if (lowestPresetPosition == NEUTRAL &&
                    (neuavg == negavg || neuavg == posavg)) {

                ShowDialog(
                        this,
                        R.string.camshaft_stock_setting_title,
                        R.string.msg_suggest_rollback_oem_preset,
                        false,
                        true,
                        getString(R.string.cancel),
                        getString(R.string.apply),
                        object : ShowDialog.dialogListener {
                            override fun onOK() {
                                // performClick runs the neutral view's click listener, so this
                                // flashes the neutral preset exactly as a tap would.
                                camshaft_preset_view_neutral.performClick()
                            }

                            override fun onCancel() {

                                // On cancel, the active preset is accepted if its average is no
                                // higher than any of the three, meaning it ties the lowest.
                                // Otherwise the lowest preset's flash button is highlighted.
                                if (mCurrentActivePresetView?.getAverage()!!.toDouble() <= neuavg &&
                                        mCurrentActivePresetView?.getAverage()!!.toDouble() <= negavg &&
                                        mCurrentActivePresetView?.getAverage()!!.toDouble() <= posavg) {
                                    promptMessage(this@CamshaftCalibrationActivity.getString(R.string.title_camshaft_calibration_complete))
                                } else {
                                    promptLowestKpaAvgValue(
                                            when (lowestPresetPosition) {
                                                NEUTRAL -> camshaft_preset_view_neutral.getFlashButton() as View
                                                NEGATIVE -> camshaft_preset_view_negative.getFlashButton() as View
                                                else -> camshaft_preset_view_positive.getFlashButton() as View
                                            }
                                    )
                                }
                            }
                        }
                )
            } else {
                // With no neutral tie, the prompt points straight at the lowest preset's flash
                // button.
                promptLowestKpaAvgValue(
                        when (lowestPresetPosition) {
                            NEUTRAL -> camshaft_preset_view_neutral.getFlashButton() as View
                            NEGATIVE -> camshaft_preset_view_negative.getFlashButton() as View
                            else -> camshaft_preset_view_positive.getFlashButton() as View
                        }
                )
            }
        }
    }

    /**
     * Stopping sensor data on pause pairs with onResume switching it back on while calibration is
     * incomplete.
     */
    override fun onPause() {
        super.onPause()

        camshaftCalibrationViewModel.setShouldRunSensorData(false)
    }

    override fun onStop() {
        super.onStop()

        // clear() disposes the current subscriptions but keeps the container usable for the next
        // onStart.
        compositeDisposable.clear()
    }

    /**
     * Builds a fresh overlay focused on the live kPa reading. It cannot be closed by touch, so it
     * stays until the sample subscriber hides it, and its dismissal leads to the turn-off-motor
     * prompt. Skipping it does nothing.
     */
    private fun showMAPCalcultateShowcase() {

        if (mShowCaseStartMotorAndWaitKpaPopulate != null) {
            mShowCaseStartMotorAndWaitKpaPopulate = null
        }

        mShowCaseStartMotorAndWaitKpaPopulate = FancyShowCaseView.Builder(this)
                .title("Please start motorcycle and wait for average kpa to populate")
                .fitSystemWindows(true)
                .focusOn(tv_current_map_kpa_value)
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .focusBorderColor(Color.GREEN)
                .focusBorderSize(10)
                .backgroundColor(R.color.fp3_color)
                .closeOnTouch(false)
                .dismissListener(object : DismissListener {

                    override fun onDismiss(id: String?) {
                        promptUserToTurnOffTheMotor()
                    }

                    override fun onSkipped(id: String?) {

                    }
                })
                .build()
        mShowCaseStartMotorAndWaitKpaPopulate?.show()
    }

    /**
     * The info icon opens TableInfoDialog for this table. The back control is wired only above
     * KITKAT_WATCH, and the !! expects a back view to exist there.
     */
    fun setupActionBar() {
        val titleString = resources.getString(R.string.camshaft_screen_title)

        ActionBarTitle.getInstance().setTitleLayout(titleString, R.drawable.icon_info, this, true)

        findViewById<View>(R.id.title_right_image).setOnClickListener {
            TableInfoDialog(this, R.string.table_intake_valve_open_cls)
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            ActionBarTitle.getInstance().getTitleBackId(this)!!.setOnClickListener {
                finish()
            }
        }
    }

    /**
     * A running engine blocks the flash with a dialog. Otherwise the chosen preset's calibration
     * values go to the view model, the download destination is set to the selected slot, and
     * ProcessStatus starts with request code 1. In demo mode sensor data is stopped first.
     */
    fun flash(presetPosition: CamshaftCalibrationPresetPosition) {

        if (isEngineRunning()) {
            ShowDialog(this, R.string.engine_running, R.string.unable_to_flash, false)
        } else {

            if (AppState.getInstance().inDemoMode()) {
                camshaftCalibrationViewModel.setShouldRunSensorData(false)
            }

            camshaftCalibrationViewModel.setValue((camshaftCalibrationViewModel.mCamshaftPreset.value)!!.getCamshaftCalibrationModel(presetPosition) as Camshaft)

            Slots.getInstance().setDownloadDestinationSlot(Slots.getInstance().selectedSlot)

            val intent = Intent(this, ProcessStatus::class.java)
            // The "flag" extra carries the EDITSELECTEDMAP constant's value as a string.
            intent.putExtra("flag", Constants.name.EDITSELECTEDMAP.value.toString())
            startActivityForResult(intent, 1)
        }
    }

    fun isEngineRunning(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 matches flash(). Android delivers this result before onResume, so a
        // non-OK result, including backing out, is seen by the resume that follows.
        if (requestCode == 1) {
            if (resultCode != Activity.RESULT_OK) {
                isFlashCanceled = true
            }
        }
    }

    /**
     * Asks the user to stop the motor. On close, it checks the preset views for the "Not Enough
     * Data" label case-insensitively, in the order neutral, negative, positive. It prompts a flash
     * of the first preset still missing data, or evaluates the result when none is missing.
     */
    private fun promptUserToTurnOffTheMotor() {
        if (mShowCaseTurnOffMotor != null) {
            mShowCaseTurnOffMotor = null
        }

        mShowCaseTurnOffMotor = FancyShowCaseView.Builder(this)
                .title(getString(R.string.title_shutdown_motor))
                .fitSystemWindows(true)
                .backgroundColor(R.color.fp3_color)
                .closeOnTouch(true)
                .dismissListener(object : DismissListener {

                    override fun onDismiss(id: String?) {
                        when {
                            camshaft_preset_view_neutral.getAverage().equals("Not Enough Data", true) -> {
                                promptsUserToFlashSetting(NEUTRAL)
                            }

                            camshaft_preset_view_negative.getAverage().equals("Not Enough Data", true) -> {
                                promptsUserToFlashSetting(NEGATIVE)
                            }

                            camshaft_preset_view_positive.getAverage().equals("Not Enough Data", true) -> {
                                promptsUserToFlashSetting(POSITIVE)
                            }

                            else -> handleCompletedCalibration()
                        }
                    }

                    override fun onSkipped(id: String?) {
                        Timber.d("promptUserToTurnOffTheMotor skipped.")
                    }
                })
                .build()

        mShowCaseTurnOffMotor?.show()
    }

    /**
     * Highlights the flash button of the given preset. The else branch yields null, in which case
     * no overlay is shown. Dismissal only logs, and the flow continues when the user taps the
     * button.
     */
    private fun promptsUserToFlashSetting(presetPosition: CamshaftCalibrationPresetPosition) {

        val view = when (presetPosition) {
            NEUTRAL -> camshaft_preset_view_neutral.getFlashButton()
            NEGATIVE ->
                camshaft_preset_view_negative.getFlashButton()
            POSITIVE ->
                camshaft_preset_view_positive.getFlashButton()
            else -> null
        }

        if (view != null) {

            if (mShowCaseFlashButtonClick != null) {
                mShowCaseFlashButtonClick = null
            }

            mShowCaseFlashButtonClick = FancyShowCaseView.Builder(this)
                    .title(getString(R.string.title_flash_preset))
                    .fitSystemWindows(true)
                    .focusOn(view)
                    .focusShape(FocusShape.CIRCLE)
                    .focusBorderColor(Color.GREEN)
                    .focusBorderSize(10)
                    .backgroundColor(R.color.fp3_color)
                    .closeOnTouch(true)
                    .dismissListener(object : DismissListener {
                        override fun onDismiss(id: String?) {
                            Timber.d("PromptUserToStartMotorcycle dismissed.")
                        }

                        override fun onSkipped(id: String?) {
                            Timber.d("PromptUserToStartMotorcycle skipped.")
                        }
                    })
                    .build()

            mShowCaseFlashButtonClick?.show()
        }
    }

    /**
     * Final-step overlay on the lowest preset's flash button. Its listeners do nothing, so the
     * flow ends when the user flashes that preset or leaves.
     */
    private fun promptLowestKpaAvgValue(focusView: View) {

        if (mShowCaseLowestKpaAve != null) {
            mShowCaseLowestKpaAve = null
        }

        mShowCaseLowestKpaAve = FancyShowCaseView.Builder(this)
                .title(getString(R.string.title_lowest_value_final_step))
                .fitSystemWindows(true)
                .focusOn(focusView)
                .focusShape(FocusShape.CIRCLE)
                .focusBorderColor(Color.GREEN)
                .focusBorderSize(10)
                .backgroundColor(R.color.fp3_color)
                .closeOnTouch(true)
                .dismissListener(object : DismissListener {
                    override fun onDismiss(id: String?) {
                    }

                    override fun onSkipped(id: String?) {
                    }
                })
                .build()

        mShowCaseLowestKpaAve?.show()
    }

    /**
     * One-off overlay that closes on touch and is not kept in a field, so nothing else refers to
     * it afterward.
     */
    private fun promptMessage(message: String) {

        FancyShowCaseView.Builder(this)
                .title(message)
                .fitSystemWindows(true)
                .backgroundColor(R.color.fp3_color)
                .closeOnTouch(true)
                .dismissListener(object : DismissListener {
                    override fun onDismiss(id: String?) {

                    }

                    override fun onSkipped(id: String?) {

                    }
                })
                .build()
                .show()
    }

}
