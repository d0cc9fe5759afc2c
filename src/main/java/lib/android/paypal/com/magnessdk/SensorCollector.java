/*
 * Samples one device sensor through the platform SensorManager and packages its readings as JSON.
 * initialize() creates fresh buffers and schedules the task. run() calls collect() only when a
 * handler exists; collect() registers this object as a listener on that handler and tags the
 * sensor description with a type code. onSensorChanged appends timestamped readings, and
 * stopAndGetData() unregisters, attaches the readings as the payload and returns the result. The
 * buffers exist only after initialize(), so it must run before readings arrive or data is
 * requested.
 */
package lib.android.paypal.com.magnessdk;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicInteger;

import lib.android.paypal.com.magnessdk.network.base.BackgroundTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class collects the data from various sensors of the device.
 */

class SensorCollector extends BackgroundTask implements
		SensorEventListener{

	private SensorManager sensorManager ;
	private Sensor sensor;
	private JSONObject sensorData;
	private JSONArray sensorValues;
	private JSONArray batches;
	private int sensorType;
	private long sensor_previous_ts = 0;
	private static final int SENSOR_DATA_TIME_INTERVAL_MS = 25;
	private static final int MAX_READINGS_PER_BATCH = 150;
	private Handler handler;
	/**
	 * Shared by every instance; it counts live registrations so that registerSensor adds no
	 * listener once 120 are active.
	 */
	private static AtomicInteger active_sensor_listeners  = new AtomicInteger(0);
	private boolean registered = false;



	SensorCollector(final Context context, final Handler handler,
			final int sensorType) {
		this.handler = handler;
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		this.sensorType = sensorType;
		// Null when the device has no sensor of this type; registerSensor then does nothing and
		// stopAndGetData returns an empty object.
		this.sensor = this.sensorManager.getDefaultSensor(this.sensorType);
	}

	@Override
	public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
	}

	@Override
	public void onSensorChanged(final SensorEvent event) {
		long current_ts = System.currentTimeMillis();
		// check time elapsed is more than 25 ms and less than 150 values are
		// collected
		if (current_ts - sensor_previous_ts > SENSOR_DATA_TIME_INTERVAL_MS
				&& sensorValues.length() < MAX_READINGS_PER_BATCH) {

			// A reading is kept only if more than 25 ms have passed since the last kept one and
			// fewer than 150 are stored. For example, events at 1000 and 1020 ms keep only the
			// first. The first event always passes because the previous timestamp starts at 0.
			// Each entry holds x, y and z as strings, then the millisecond timestamp.
			JSONArray readings = new JSONArray();
			readings.put(String.valueOf((double) event.values[0]));
			readings.put(String.valueOf((double) event.values[1]));
			readings.put(String.valueOf((double) event.values[2]));
			readings.put(current_ts);
			this.sensorValues.put(readings);
			sensor_previous_ts = current_ts;
		}
	}

	private void registerSensor(final SensorManager sensorManager) {
		try {

			// The 50000 microsecond period asks for about 20 events per second, delivered on the
			// handler's thread.
			if ((this.sensor != null) && (active_sensor_listeners != null)
					&& (active_sensor_listeners.get() < 120)) {
				// sampling period in microseconds
				sensorManager.registerListener(this, this.sensor,
						50000, this.handler);
				active_sensor_listeners.getAndIncrement();
				this.registered = true;
				// The sensor's description is merged into sensorData, then a type code is added
				// for accelerometer, gyroscope or magnetic field; any other type gets no code.
				JSONObject json_sensor = SensorDataBuilder.toJson(this.sensor);
				this.sensorData = SensorDataBuilder.merge(
						this.sensorData, json_sensor);

				if (sensorType == Sensor.TYPE_ACCELEROMETER) {
					this.sensorData.put(
							Constants.SensorKey.SENSOR_TYPE.toString(),
							Constants.SensorCode.AC.toString());
				}

				if (sensorType == Sensor.TYPE_GYROSCOPE) {
					this.sensorData.put(
							Constants.SensorKey.SENSOR_TYPE.toString(),
							Constants.SensorCode.GY.toString());
				}

				if (sensorType == Sensor.TYPE_MAGNETIC_FIELD) {
					this.sensorData.put(Constants.SensorKey.SENSOR_TYPE
							.toString(), Constants.SensorCode.MG.toString());
				}

			}
		} catch (JSONException err) {
			MagnesUtils.Log.log(getClass(), android.util.Log.DEBUG, err);
		}
	}

	private void startSampling(final SensorManager sensorManager) {
		registerSensor(sensorManager);
	}

	private void unregisterSensor(final SensorManager sensorManager) {
		sensorManager.unregisterListener(this, this.sensor);
		// The registered flag lets each instance decrement the shared count at most once, even if
		// stopAndGetData is called repeatedly.
		if (this.registered && (active_sensor_listeners != null) && (active_sensor_listeners.get() > 0)) {
			this.registered = false;
			active_sensor_listeners.getAndDecrement();
		}
	}

	private void flushPayload() {
		try {
			this.sensorData.put(Constants.SensorKey.SENSOR_PAYLOAD
					.toString(), this.sensorValues);
			// The same sensorData object is appended to batches and returned by stopAndGetData, so
			// both hold the payload.
			this.batches.put(this.sensorData);
		} catch (JSONException err) {
			MagnesUtils.Log.log(getClass(), android.util.Log.DEBUG, err);
		}
	}

	@Override
	public final void initialize() {
		this.sensorData = new JSONObject();
		this.sensorValues = new JSONArray();
		this.batches = new JSONArray();
		schedule();
	}

	@Override
	public final void collect() {
		startSampling(this.sensorManager);
	}

	public final JSONObject stopAndGetData() {
		if (this.sensor == null) {
			return new JSONObject();
		} else {
			unregisterSensor(this.sensorManager);
			flushPayload();
			return this.sensorData;
		}
	}

	@Override
	public void run() {
		// With no handler nothing is registered, so a later stopAndGetData returns only an empty
		// payload.
		if (this.handler == null) {
			return;
		}
		collect();
	}
}
