/*
 * Reads the intake valve open and close tables of the active slot from the device to build an OEM
 * Camshaft record, and polls live sensors to collect manifold pressure samples while the engine is
 * warm and idling. The constructor creates the repository and, outside demo mode, runs the
 * camshaft read at once. It also subscribes to shouldRunSensorData, so setting that flag true
 * starts a polling loop. Each pass of the loop calls retrieveSensorData, which adds in-window
 * samples to the active calibration model of mCamshaftPreset and mirrors them in liveMapData.
 * setValue writes edited opening values back into the selected slot's valve-open table.
 */
package com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration

import androidx.lifecycle.ViewModel

import com.quarobex.fp3.App
import com.quarobex.fp3.R
import com.quarobex.fp3.bluetooth.BluetoothSPP
import com.quarobex.fp3.commands.fp3cmd.H
import com.quarobex.fp3.commands.fp3cmd.L
import com.quarobex.fp3.lib.Util
import com.quarobex.fp3.mainscreen.editmaps.DataManager
import com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.model.CamshaftPreset
import com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.model.CamshaftPresetWrapper
import com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.persistence.CamshaftCalibrationMapKPADao
import com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.persistence.CamshaftCalibrationMapKPAEntity
import com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.persistence.CamshaftCalibrationMapKPARepository
import com.quarobex.fp3.model.Camshaft
import com.quarobex.fp3.model.Variable
import com.quarobex.fp3.structures.AppState
import com.quarobex.fp3.structures.Constants
import com.quarobex.fp3.structures.Constants.actionResult
import com.quarobex.fp3.structures.Constants.sensor
import com.quarobex.fp3.structures.MapLayout.Bike
import com.quarobex.fp3.structures.SlotMap
import com.quarobex.fp3.structures.Slots

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.InputMismatchException
import java.util.Locale

import kotlin.random.Random

import kotlinx.coroutines.SupervisorJob

import timber.log.Timber

class CamshaftCalibrationViewModel(private val dataSource: CamshaftCalibrationMapKPADao) : ViewModel() {

    /**
     * Collection window: rpm must be within 800..1100 inclusive and engine temperature at least
     * 82. Outside demo mode, the temperature is compared in Celsius.
     */
    companion object {
        const val MIN_IDLE_RPM_TO_COLLECT_MAP_KPA = 800.0
        const val MAX_IDLE_RPM_TO_COLLECT_MAP_KPA = 1100.0
        const val MIN_ENGINE_TEMPERATURE_TO_COLLECT_MAP_KPA = 82.0
    }

    /**
     * Controls the polling loop. The init subscription starts a loop when this flag becomes true.
     * Clearing it, whether from outside or after a failed read, ends the loop at its next
     * repeatUntil check.
     */
    private var shouldRunSensorData = Variable<Boolean>(false)
    var engineTempValue = Variable<Double>(0.0)
    var rpm = Variable<Double>(0.0)
    var liveMapData = Variable<Double>(0.0)

    fun setShouldRunSensorData(should: Boolean) {
        shouldRunSensorData.value = should
    }

    private val mViewModelJob = SupervisorJob()
    /**
     * The slot and its valve-open table are resolved once, at construction. setValue keeps writing
     * to them even if the selected slot changes later.
     */
    private var mSelectedSlot = Slots.getInstance().getSlot(Slots.getInstance().selectedSlot)
    private var mValOpenTable: SlotMap.MapTable = mSelectedSlot.getGridmap(
        Bike.getInstance().bikeMaps.getVisibleTableIndexByTitle(R.string.table_intake_valve_open)
    )
    var mCamshaftPreset: Variable<CamshaftPreset> = Variable(CamshaftPresetWrapper.getPreset())
    private val mRepository: CamshaftCalibrationMapKPARepository
    private val allKPAs: Observable<List<CamshaftCalibrationMapKPAEntity>>

    init {
        mRepository = CamshaftCalibrationMapKPARepository(dataSource)
        allKPAs = mRepository.allKPAs
        if (!AppState.getInstance().inDemoMode()) {
            // The deferred call runs on the subscribing thread, here the constructor's. observeOn
            // only moves delivery of the result.
            readCurrentCamshaftObservable().subscribe()
        }

        // Every true value delivered starts its own polling loop. False values do nothing here and
        // act only through repeatUntil.
        shouldRunSensorData.observable.observeOn(Schedulers.io()).subscribe { run ->
            if (run) startSensorThread()
        }
    }

    override fun onCleared() {
        super.onCleared()
        mViewModelJob.cancel()
    }

    @Deprecated("Not useful for now")
    fun allKPA(): Observable<List<CamshaftCalibrationMapKPAEntity>> {
        return dataSource.getAll()
    }

    private fun startSensorThread() {
        // Each pass sleeps 100 ms and polls once, and repeatUntil resubscribes until the flag is
        // false. Any result other than PASSED (L_FAILED or FAILED) clears the flag, so a single
        // failed read stops polling.
        Observable
            .fromCallable {
                Thread.sleep(100)
                retrieveSensorData()
            }
            .observeOn(Schedulers.computation())
            .map { v ->
                when (v) {
                    actionResult.PASSED -> {
                    }
                    else -> {
                        shouldRunSensorData.value = false
                    }
                }
            }
            .repeatUntil { !shouldRunSensorData.value }
            .subscribe()
    }

    /**
     * Converts the rows that DataManager builds for a table into IntArray rows for
     * single_table_datatogrid. A row of any other type throws ClassCastException.
     */
    private fun adapter(mapIndex: Int, dataManager: DataManager): ArrayList<IntArray> {
        val data_list = dataManager.build(Bike.getInstance().bikeMaps.getTableParams(mapIndex))
        val communicationList = ArrayList<IntArray>(data_list.size)
        for (i in data_list.indices) {
            communicationList.add(data_list[i] as IntArray)
        }
        return communicationList
    }

    private fun readCurrentCamshaftObservable(): Observable<Camshaft> {
        return Observable.defer<Camshaft> {
            try {
                return@defer Observable.just(getActiveCamshaftSetup())
            } catch (e: Exception) {
                return@defer Observable.error<Camshaft>(e)
            }
        }.observeOn(Schedulers.computation())
    }

    @Throws(Exception::class)
    fun getActiveCamshaftSetup(): Camshaft {
        val camshaft = Camshaft()
        val activeSlot = Bike.getInstance().activeSlot
        val slot = Slots.getInstance().getSlot(activeSlot)
        val manager = DataManager(slot)
        try {
            val ioTableIndex = Bike.getInstance().bikeMaps.getVisibleTableIndexByTitle(R.string.table_intake_valve_open)
            val icTableIndex = Bike.getInstance().bikeMaps.getVisibleTableIndexByTitle(R.string.table_intake_valve_cls)

            // If either valve table is not visible (index -1), nothing is read from the device and
            // the default Camshaft is returned.
            if (icTableIndex != -1 && ioTableIndex != -1) {
                val ioMap = Bike.getInstance().bikeMaps.getTableParams(ioTableIndex)
                val icMap = Bike.getInstance().bikeMaps.getTableParams(icTableIndex)
                val ioSector = ioMap.getSectorOffset()
                val icSector = icMap.getSectorOffset()

                var autotuneCmd = H()

                // The sector offset becomes two decimal digits that are sent separately; sector 7
                // gives "07", sent as "0" and "7". The slot is sent as a character code, so slot 0
                // gives 65 ('A') and slot 2 gives 67.
                var hex_byte = String.format(Locale.US, "%02d", ioSector)
                BluetoothSPP.getInstance()
                    .write(autotuneCmd.cmd(hex_byte.substring(0, 1), hex_byte.substring(1, 2), activeSlot + 'A'.toInt()).toByteArray())

                //populate the arrays with raw data
                val rawSector = autotuneCmd.parse_raw()

                // Raw data is stored and shown only after the H reply is confirmed. A failure
                // throws to the outer catch, which abandons the whole read.
                if (autotuneCmd.isHCommandFailed) {
                    throw Exception("H Command Failed")
                }

                //store raw data to Slot
                manager.storeRawSector(ioSector, rawSector)

                //display data in tables
                manager.single_table_datatogrid(
                    ioTableIndex,
                    Bike.getInstance().bikeMaps.getTableParams(ioTableIndex), adapter(ioTableIndex, manager), true
                )

                // When both tables are in the same sector, the first read already holds the
                // closing table's data, so the second H request is skipped.
                if (icSector != ioSector) {
                    autotuneCmd = H()

                    hex_byte = String.format(Locale.US, "%02d", icSector)
                    BluetoothSPP.getInstance()
                        .write(autotuneCmd.cmd(hex_byte.substring(0, 1), hex_byte.substring(1, 2), activeSlot + 'A'.toInt()).toByteArray())

                    //populate the arrays with raw data
                    val rawSector2 = autotuneCmd.parse_raw()
                    if (autotuneCmd.isHCommandFailed) {
                        throw Exception("H Command Failed")
                    }
                    manager.storeRawSector(icSector, rawSector2)
                }

                //display data in tables
                manager.single_table_datatogrid(
                    icTableIndex,
                    Bike.getInstance().bikeMaps.getTableParams(icTableIndex), adapter(icTableIndex, manager), true
                )

                val gridIo = slot.getGridmap(ioTableIndex)
                val gridIc = slot.getGridmap(icTableIndex)

                try {
                    camshaft.key = "0"
                    camshaft.manufacture = Bike.getInstance().manufacturer
                    camshaft.model = App.getContext().getString(R.string.text_oem)
                    // Cells (1,0) and (2,0) of each grid are taken as the front and rear values.
                    // An InputMismatchException keeps the fields already set and leaves the rest
                    // at their defaults.
                    camshaft.ioFront = gridIo.getData(1, 0)
                    camshaft.ioRear = gridIo.getData(2, 0)
                    camshaft.icFront = gridIc.getData(1, 0)
                    camshaft.icRear = gridIc.getData(2, 0)
                } catch (ignored: InputMismatchException) {
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
        return camshaft
    }

    /**
     * Only the opening values are written, into the table captured at construction, and the slot
     * is flagged for saving. The closing values in data are not used here.
     */
    fun setValue(data: Camshaft) {
        mValOpenTable.setData(1, 0, data.ioFront)
        mValOpenTable.setData(2, 0, data.ioRear)
        mSelectedSlot.setSaveSlot(true)
    }

    private fun retrieveSensorData(): actionResult {
        try {
            if (AppState.getInstance().inDemoMode()) {
                // Demo mode fakes readings. Rpm always falls in [800, 1100) and temperature in
                // [62, 92), so a sample is taken only when the random temperature reaches 82.
                rpm.value = Random.nextDouble(
                    MIN_IDLE_RPM_TO_COLLECT_MAP_KPA.toDouble(),
                    MAX_IDLE_RPM_TO_COLLECT_MAP_KPA.toDouble()
                )
                engineTempValue.value = Random.nextDouble(
                    MIN_ENGINE_TEMPERATURE_TO_COLLECT_MAP_KPA - 20.0,
                    MIN_ENGINE_TEMPERATURE_TO_COLLECT_MAP_KPA + 10.0
                )

                val liveRpm = rpm.value
                if (liveRpm in MIN_IDLE_RPM_TO_COLLECT_MAP_KPA.toDouble()..MAX_IDLE_RPM_TO_COLLECT_MAP_KPA.toDouble() && engineTempValue.value >= MIN_ENGINE_TEMPERATURE_TO_COLLECT_MAP_KPA.toDouble()) {
                    // If the preset has no active calibration model, the sample is dropped.
                    // liveMapData is still updated, with a separately drawn random value.
                    mCamshaftPreset.value.getActiveCamshaftCalibrationModel()?.manifoldAbsolutePressureData?.add(Random.nextDouble(0.0, 500.0))
                    liveMapData.value = Random.nextDouble(0.0, 500.0)
                }
            } else {
                val command = L()
                BluetoothSPP.getInstance().write(command.cmd().toByteArray())

                val lResult = command.parse()
                // Only L_FAILED ends this poll early. Any other parse result goes on to read
                // sensor values from Bike.
                when (lResult) {
                    actionResult.L_FAILED -> {
                        return lResult
                    }
                    else -> {}
                }

                rpm.value = Bike.getInstance().getSensor(sensor.GAUGE_RPM.position).toDouble()

                val etmpSensorData = Bike.getInstance().getSensor(sensor.GAUGE_ETMP.position).toDouble()

                // engineTempValue holds the converted temperature in the bike's own units, while
                // the window check uses Celsius. On a non-metric bike, 185 °F becomes 85 °C and
                // passes the 82 limit.
                val interpolatedEtmpSensorData = Util.getInstance().liveDataRawToFloat(etmpSensorData, Constants.name.ENGINE_TEMP).toDouble()
                engineTempValue.value = interpolatedEtmpSensorData
                val celsEtmpValue = if (Bike.getInstance().isMetricBike) interpolatedEtmpSensorData else Util.convertFahrenheitToCelsius(interpolatedEtmpSensorData)


                val liveRpm = rpm.value
                if (liveRpm in MIN_IDLE_RPM_TO_COLLECT_MAP_KPA.toDouble()..MAX_IDLE_RPM_TO_COLLECT_MAP_KPA.toDouble() && celsEtmpValue >= MIN_ENGINE_TEMPERATURE_TO_COLLECT_MAP_KPA.toDouble()) {
                    val mapMinK = Constants.getGaugeByPosition(sensor.GAUGE_MAP.position).sensorMin
                    val mapMaxK = Constants.getGaugeByPosition(sensor.GAUGE_MAP.position).sensorMax
                    val sensorData = Bike.getInstance().getSensor(sensor.GAUGE_MAP.position).toDouble()

                    // scale the raw 8-bit reading into the gauge's kPa range
                    val mapKPa = mapMinK + ((mapMaxK - mapMinK) * (sensorData / 255.0))

                    mCamshaftPreset.value.getActiveCamshaftCalibrationModel()?.manifoldAbsolutePressureData?.add(mapKPa)
                    liveMapData.value = mapKPa
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.d(Unit.toString())
            // Any exception returns FAILED, which clears the flag and stops the polling loop.
            return actionResult.FAILED
        }
        return actionResult.PASSED
    }
}
