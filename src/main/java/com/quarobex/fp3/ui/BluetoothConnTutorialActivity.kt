/*
 * Shows a six-page, swipeable guide for pairing the FP3 over Bluetooth. onCreate builds a list of
 * BluetoothConnTutorial pages, each an image, a title and an instruction text, and hands it to
 * BluetoothConnTutorialPagerAdapter on the view pager. It then links the page indicator to that
 * pager and wires the Skip, Next and Prev buttons. All of this runs inside one try block, so a
 * failure part way, such as a missing drawable, is only logged and leaves the screen with whatever
 * was set up before it.
 */
package com.quarobex.fp3.ui

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quarobex.fp3.R
import com.quarobex.fp3.model.data.BluetoothConnTutorial
import kotlinx.android.synthetic.main.activity_bluetooth_conn_tutorial.*
import timber.log.Timber

class BluetoothConnTutorialActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bluetooth_conn_tutorial)

        // Pages appear in the order they are added, so a list index is also a pager position:
        // index 0 is "Install the FP3" and index 5 is "Select FP3 Device".
        val tutorialList = mutableListOf<BluetoothConnTutorial>()

        try
        {
            // Both branches add the same six pages with the same text. They differ only in how
            // each drawable is loaded: on API 21 and later the activity theme is passed to
            // getDrawable, and below that the theme-less overload is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                resources.getDrawable(R.drawable.tutorial_pair_1, theme).also {
                    tutorialList.add(BluetoothConnTutorial(it, "Install the FP3", "Install FP3 into your bike's diagnostic port."))
                }

                resources.getDrawable(R.drawable.tutorial_pair_2, theme).also {
                    tutorialList.add(BluetoothConnTutorial(it, "Turn on the motorcycle", "Turn on the motorcycle's main power switch, and ensure that the run/stop switch is in the 'Run' position"))
                }

                resources.getDrawable(R.drawable.tutorial_pair_3, theme).also {
                    tutorialList.add(BluetoothConnTutorial(it, "LED will be flashing", "After a couple seconds, one LED will be flashing slowly"))
                }

                resources.getDrawable(R.drawable.tutorial_pair_4, theme).also {
                    tutorialList.add(BluetoothConnTutorial(it, "Check Bluetooth", "if [Bluetooth is off] is shown on the menu list. then click the menu to enable Bluetooth.(Please click [Allow] to enable Bluetooth)."))
                }

                resources.getDrawable(R.drawable.tutorial_pair_5, theme).also {
                    tutorialList.add(BluetoothConnTutorial(it, "Scan FP3 Device", "Click [Bluetooth is On] Menu to scan your FP3 device."))
                }

                resources.getDrawable(R.drawable.tutorial_pair_6, theme).also {
                    tutorialList.add(BluetoothConnTutorial(it, "Select FP3 Device", "Press the bluetooth accessory labeled VIN-XXXXXX to connect to the FP3\n* At the first time to connect device, Pairing will be processed."))
                }
            }
            else {
                resources.getDrawable(R.drawable.tutorial_pair_1).also {
                    tutorialList.add(BluetoothConnTutorial(it, "Install the FP3", "Install FP3 into your bike's diagnostic port."))
                }

                resources.getDrawable(R.drawable.tutorial_pair_2).also {
                    tutorialList.add(BluetoothConnTutorial(it, "Turn on the motorcycle", "Turn on the motorcycle's main power switch, and ensure that the run/stop switch is in the 'Run' position"))
                }

                resources.getDrawable(R.drawable.tutorial_pair_3).also {
                    tutorialList.add(BluetoothConnTutorial(it, "LED will be flashing", "After a couple seconds, one LED will be flashing slowly"))
                }

                resources.getDrawable(R.drawable.tutorial_pair_4).also {
                    tutorialList.add(BluetoothConnTutorial(it, "Check Bluetooth", "if [Bluetooth is off] is shown on the menu list. then click the menu to enable Bluetooth.(Please click [Allow] to enable Bluetooth)."))
                }

                resources.getDrawable(R.drawable.tutorial_pair_5).also {
                    tutorialList.add(BluetoothConnTutorial(it, "Scan FP3 Device", "Click [Bluetooth is On] Menu to scan your FP3 device."))
                }

                resources.getDrawable(R.drawable.tutorial_pair_6).also {
                    tutorialList.add(BluetoothConnTutorial(it, "Select FP3 Device", "Press the bluetooth accessory labeled VIN-XXXXXX to connect to the FP3\n* At the first time to connect device, Pairing will be processed."))
                }
            }

            // The adapter is set before layout_indicator is bound to the pager, so the pager
            // already holds all six pages when that binding happens.
            BluetoothConnTutorialPagerAdapter(tutorialList).also {
                with (viewpager_bluetooth_conn_tutorial) {
                    adapter = it

                    layout_indicator.setupWithViewPager(viewpager_bluetooth_conn_tutorial)
                }
            }

            // Skip closes the tutorial at once, and nothing here records whether the pages were
            // viewed.
            btn_skip.setOnClickListener {
                finish()
            }

            btn_next.setOnClickListener {
                // Next and Prev move one page from the current position, and the code does no
                // bounds check of its own. On page 5, Next asks for 6, and on page 0, Prev asks
                // for -1, which leaves the range to the pager.
                viewpager_bluetooth_conn_tutorial.currentItem+=1
            }

            btn_prev.setOnClickListener {
                viewpager_bluetooth_conn_tutorial.currentItem-=1
            }
        }
        catch (e:Exception)
        {
            // Any exception from resource loading or view setup ends here. It is logged through
            // Timber, and the activity stays open rather than finishing.
            Timber.e(e)
        }
    }
}
