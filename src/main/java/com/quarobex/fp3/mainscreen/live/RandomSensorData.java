/*
 * Fills each sensor slot of the Bike singleton with a random value, looping over every sensor enum
 * constant. The range depends on the sensor: a 16-bit-scaled range for three sensors, under 1000
 * for a second group, under 256 when no gauge exists, and otherwise an 8-bit-scaled range. Some
 * sensors are then redrawn between their gauge's sensor min and max before the value is stored.
 */
package com.quarobex.fp3.mainscreen.live;

import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;

import java.util.Random;

public class RandomSensorData
{
	private Random r = new Random();
	private int counter = 0;
	
	//Fills every sensor with a random value for demo purposes
	public void random_live_data()
	{
		for(Constants.sensor s : Constants.sensor.values())
		{
			int gauge_pos = s.getPosition();
			System.out.println(s.getPosition());
			
			int data = 0;
			
			Gauge g = Constants.getGaugeByPosition(gauge_pos);
			
			if (gauge_pos == Constants.sensor.GAUGE_RPM.getPosition() ||
				gauge_pos == Constants.sensor.GAUGE_RINJPW.getPosition() ||
				gauge_pos == Constants.sensor.GAUGE_FINJPW.getPosition() ||
				gauge_pos == Constants.sensor.GAUGE_ODOMETER.getPosition()||
				gauge_pos == Constants.sensor.GAUGE_F_PWMRPM.getPosition() ||
				gauge_pos == Constants.sensor.GAUGE_R_PWMRPM.getPosition() ||
				gauge_pos == Constants.sensor.GAUGE_INJECTORDUTYCYCLE_FRONT.getPosition() ||
				gauge_pos == Constants.sensor.GAUGE_INJECTORDUTYCYCLE_REAR.getPosition())
			{
				if(gauge_pos == Constants.sensor.GAUGE_RPM.getPosition() ||
						gauge_pos == Constants.sensor.GAUGE_RINJPW.getPosition() ||
						gauge_pos == Constants.sensor.GAUGE_FINJPW.getPosition() )
				{
					// Scales the gauge maximum into a 16-bit raw range. With gaugeMax 10000 and
					// sensorMax 20000, d is 32767.5, so data falls in 0 to 32766.
					double d = (double)g.getGaugeMax() * 0xFFFF / g.getSensorMax();
					data = r.nextInt((int)d);
				}
				
				if (gauge_pos == Constants.sensor.GAUGE_ODOMETER.getPosition()||
					gauge_pos == Constants.sensor.GAUGE_F_PWMRPM.getPosition() ||
					gauge_pos == Constants.sensor.GAUGE_R_PWMRPM.getPosition() ||
					gauge_pos == Constants.sensor.GAUGE_INJECTORDUTYCYCLE_FRONT.getPosition() ||
					gauge_pos == Constants.sensor.GAUGE_INJECTORDUTYCYCLE_REAR.getPosition())
				{				
					data = r.nextInt(1000);
					
					// Each pass through this group writes both PWM rpm slots with values below
					// 60000. A later setSensor call for the same position in this pass replaces
					// that value.
					Bike.getInstance().setSensor(Constants.sensor.GAUGE_F_PWMRPM.getPosition(), r.nextInt(60000) );
					Bike.getInstance().setSensor(Constants.sensor.GAUGE_R_PWMRPM.getPosition(), r.nextInt(60000) );
				}
			}
			else if (g == null)
			{
				data = r.nextInt(256);
			}
			else
			{
				// Scales into an 8-bit raw range. With gaugeMax 100 and sensorMax 200, d is 127.5,
				// so data falls in 0 to 126.
				double d = (double)g.getGaugeMax() * 0xFF / g.getSensorMax();
				
				// Random.nextInt needs a bound of at least 1, so a scaled range below 1 stores 0
				// instead.
				if(d >= 1)
					data = r.nextInt((int)d);
				else
					data = 0;
			}
			
			if( gauge_pos == Constants.sensor.GAUGE_INJECTORDUTYCYCLE_FRONT.getPosition() ||
				gauge_pos == Constants.sensor.GAUGE_INJECTORDUTYCYCLE_REAR.getPosition() ||
				gauge_pos == Constants.sensor.GAUGE_MPG.getPosition() ||
				gauge_pos == Constants.sensor.GAUGE_AVGMPG.getPosition() ||
				gauge_pos == Constants.sensor.GAUGE_TORQUE.getPosition() ||
				gauge_pos == Constants.sensor.GAUGE_O2_VOLTAGE_FRONT.getPosition() ||
				gauge_pos == Constants.sensor.GAUGE_O2_VOLTAGE_REAR.getPosition() ||
				gauge_pos == Constants.sensor.GAUGE_F_AFR.getPosition()||
				gauge_pos == Constants.sensor.GAUGE_R_AFR.getPosition()||	
				gauge_pos == Constants.sensor.GAUGE_HEATER_STATUS.getPosition() )
			{ 
					// For these sensors the value above is replaced by a draw between the gauge's
					// sensor min and max. A heater status with no gauge gets a draw between 1 and
					// 6, and any other sensor without a gauge keeps its earlier value.
					if(g != null )
						data = Util.getInstance().randomNumber(g.getSensorMin(),  g.getSensorMax());
					else if(gauge_pos == Constants.sensor.GAUGE_HEATER_STATUS.getPosition())
						data = Util.getInstance().randomNumber(1, 6);
			}
			
			// The odometer value is drawn but never stored, so its slot keeps whatever it held
			// before.
			if( gauge_pos != Constants.sensor.GAUGE_ODOMETER.getPosition())
				Bike.getInstance().setSensor(gauge_pos, data);
			
		} //FOR LOOP
	 }
}
