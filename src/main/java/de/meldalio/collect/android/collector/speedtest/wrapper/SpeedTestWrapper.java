/*
 * Starts TCP, flash, UDP round-trip and ping measurements on one shared ScanManager and turns its
 * listener callbacks into SpeedTest results for the caller. Each start method registers a new
 * SpeedTest under a random id in a shared map, points the manager at that id, builds a per-test
 * wrapper model, attaches a listener to the configuration, stores the target address in the model
 * and only then starts the manager. The listener feeds samples into the model. On completion or
 * error it asks the model for a result built with the current time, passes that to the
 * SingleSpeedTestCallback and then to the optional MeasurementCallback, and removes the id from
 * the map. An id still in the map marks a live test: the TCP, flash and ping listeners ignore data
 * once it is gone and post only an empty progress.
 */
package de.meldalio.collect.android.collector.speedtest.wrapper;

import android.net.Network;

import de.melvono.telekom.speedtest.BandwidthSample;
import de.melvono.telekom.speedtest.ErrorCodes;
import de.melvono.telekom.speedtest.PingPacket;
import de.melvono.telekom.speedtest.ScanManager;
import de.melvono.telekom.speedtest.UdpTestResult;
import de.melvono.telekom.speedtest.configuration.PingConfiguration;
import de.melvono.telekom.speedtest.configuration.TcpConfiguration;
import de.melvono.telekom.speedtest.configuration.UdpConfiguration;
import de.melvono.telekom.speedtest.configuration.listener.PingTestListener;
import de.melvono.telekom.speedtest.configuration.listener.TcpTestListener;
import de.melvono.telekom.speedtest.configuration.listener.UdpTestListener;
import de.meldalio.collect.android.collector.speedtest.SpeedTestCollector;
import de.meldalio.collect.android.collector.speedtest.wrapper.model.PingTestWrapperModel;
import de.meldalio.collect.android.collector.speedtest.wrapper.model.TcpTestWrapperModel;
import de.meldalio.collect.android.collector.speedtest.wrapper.model.UdpTestWrapperModel;
import de.meldalio.collect.android.collector.speedtest.wrapper.model.WrapperErrorCodes;
import de.meldalio.collect.models.network.speedtest.IcmpUdpRoundTripRecord;
import de.meldalio.collect.models.network.speedtest.PingProgress;
import de.meldalio.collect.models.network.speedtest.SpeedTestConfig;
import de.meldalio.collect.models.network.speedtest.SpeedTestError;
import de.meldalio.collect.models.network.speedtest.SpeedTestMode;
import de.meldalio.collect.models.network.speedtest.TransferProgress;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class SpeedTestWrapper implements SpeedTestInterface {

	/**
	 * Registry of live tests keyed by id. An entry is added when a test starts and removed by its
	 * listener on completion or error, and the listeners check membership to decide whether to
	 * forward data.
	 */
	private final HashMap<String, SpeedTest> mSpeedTests = new HashMap<>();
	/**
	 * Single manager shared by every test started here; its scan id is overwritten at each start,
	 * and cancelAllTests acts on it.
	 */
	private final ScanManager mManager = new ScanManager();

	/**
	 * Package-private, so only code in this package can create the wrapper.
	 */
	SpeedTestWrapper() {
	}

	/**
	 * Chooses TCP_DOWNLOAD for a DOWNLOAD direction and TCP_UPLOAD for anything else, runs the
	 * shared start sequence and returns the registered SpeedTest at once, while results arrive
	 * later through the listener; the int direction is only handed to the model.
	 */
	@Override
	public SpeedTest startTcpTest(final Network network, TcpConfiguration configuration,
								  final SingleSpeedTestCallback singleSpeedTestCallback,
								  TransferDirection transferDirection,
								  final SpeedTestController.MeasurementCallback measurementCallback,
								  int direction) {

		SpeedTestMode speedTestMode = SpeedTestMode.TCP_UPLOAD;

		if (transferDirection == TransferDirection.DOWNLOAD) {
			speedTestMode = SpeedTestMode.TCP_DOWNLOAD;
		}

		// Registering here, before the manager starts, is what makes the listener treat this test
		// as live.
		final SpeedTest speedTest = getNewSpeedTest(speedTestMode);

		// Set before the measurement starts so the manager runs it under the new id.
		mManager.setScanId(speedTest.getSpeedTestID());

		final TcpTestWrapperModel tcpTestWrapperModel = new TcpTestWrapperModel(
			getSpeedTestConfig(speedTest),
			direction
		);

		// Attached before startDownload or startUpload below, which receive this same
		// configuration object.
		configuration.setListener(new TcpTestListener() {
			@Override
			public void onUiProgress(int percent) {
				// Once the id has left the registry the test is over, so an empty TransferProgress
				// is posted instead of reading the model.
				if (mSpeedTests.containsKey(speedTest.getSpeedTestID())) {
					// post "intermediate" progress
					singleSpeedTestCallback.onSpeedTestProgress(
						speedTest,
						tcpTestWrapperModel.getTransferProgress(percent)
					);
				} else {
					// post "final" progress
					singleSpeedTestCallback.onSpeedTestProgress(
						speedTest,
						new TransferProgress.Builder().build()
					);
				}
			}

			@Override
			public void onDataUpdate(BandwidthSample bandwidthSample, double currentKBps,
									 ScanManager.ScanStoreBandwidthType type, Integer integer) {
				// Samples that arrive after the test has ended are dropped.
				if (mSpeedTests.containsKey(speedTest.getSpeedTestID())) {
					tcpTestWrapperModel.updateData(bandwidthSample, currentKBps);
				}
			}

			@Override
			public void onComplete(List<BandwidthSample> bandwidthSamples, double Bps,
								   ScanManager.ScanStoreBandwidthType type, Integer integer,
								   ScanManager.StatusCode statusCode) {
				// Results are delivered only while the test is still registered; the removal below
				// runs either way, so a later completion for the same id posts nothing.
				if (mSpeedTests.containsKey(speedTest.getSpeedTestID())) {

					tcpTestWrapperModel.updateData(bandwidthSamples, Bps);

					// Null for FINISHED; a cancelled or other status becomes an error that is
					// recorded in the model before the result is built.
					SpeedTestError error = handleSpeedTestCompleteError(statusCode);

					if (error != null) {
						tcpTestWrapperModel.recordError(error);
					}

					// The model receives the current time in milliseconds when building the
					// result.
					singleSpeedTestCallback.onSpeedTestFinish(
						speedTest,
						tcpTestWrapperModel.getTransferResult(System.currentTimeMillis()),
						error
					);

					if (measurementCallback != null) {
						measurementCallback.onFinish();
					}
				}

				mSpeedTests.remove(speedTest.getSpeedTestID());
			}

			@Override
			public void onError(Throwable t, ErrorCodes errorCodes) {
				// No registry check here: the error is recorded, reported through onSpeedTestError
				// and then also delivered as a finish with whatever result the model builds.
				SpeedTestError error = new SpeedTestError(errorCodes.getCode(), t.getMessage());
				tcpTestWrapperModel.recordError(error);

				singleSpeedTestCallback.onSpeedTestError(speedTest, error);

				singleSpeedTestCallback.onSpeedTestFinish(
					speedTest,
					tcpTestWrapperModel.getTransferResult(System.currentTimeMillis()),
					error
				);

				if (measurementCallback != null) {
					measurementCallback.onFinish();
				}

				mSpeedTests.remove(speedTest.getSpeedTestID());
			}
		});

		// update model with server address
		tcpTestWrapperModel.setAddress(configuration.getUrl());

		// start test with 'network' and 'configuration'
		if (transferDirection == TransferDirection.DOWNLOAD) {
			mManager.startDownload(network, configuration);
		} else {
			// Upload is used for any direction other than DOWNLOAD.
			mManager.startUpload(network, configuration);
		}

		// Returned before any outcome; the caller receives results only through the callbacks.
		return speedTest;
	}

	/**
	 * Maps the manager's final status to an error for callers: FINISHED gives null, CANCELLED
	 * gives the user-cancelled wrapper code, and every other status gives the unknown-error code,
	 * each with the constant's name as message, so CANCELLED yields the message "CANCELLED".
	 */
	private SpeedTestError handleSpeedTestCompleteError(ScanManager.StatusCode statusCode) {
		switch (statusCode) {
			case FINISHED:
				return null;
			case CANCELLED:
				return new SpeedTestError(
					WrapperErrorCodes.STATUS_CODE_USER_CANCELLED.getCode(),
					statusCode.name()
				);
			default:
				return new SpeedTestError(
					WrapperErrorCodes.STATUS_CODE_UNKNOWN_ERROR.getCode(),
					statusCode.name()
				);
		}
	}

	/**
	 * Same sequence as startTcpTest, but with the FLASH_DOWNLOAD or FLASH_UPLOAD modes and the
	 * manager's flash start methods.
	 */
	@Override
	public SpeedTest startTcpFlashTest(final Network network, TcpConfiguration configuration,
									   final SingleSpeedTestCallback singleSpeedTestCallback,
									   TransferDirection transferDirection,
									   final SpeedTestController.MeasurementCallback measurementCallback,
									   int direction) {

		SpeedTestMode speedTestMode = SpeedTestMode.FLASH_UPLOAD;

		if (transferDirection == TransferDirection.DOWNLOAD) {
			speedTestMode = SpeedTestMode.FLASH_DOWNLOAD;
		}

		final SpeedTest speedTest = getNewSpeedTest(speedTestMode);

		mManager.setScanId(speedTest.getSpeedTestID());

		final TcpTestWrapperModel tcpTestWrapperModel = new TcpTestWrapperModel(
			getSpeedTestConfig(speedTest),
			direction
		);

		configuration.setListener(new TcpTestListener() {
			@Override
			public void onUiProgress(int percent) {
				if (mSpeedTests.containsKey(speedTest.getSpeedTestID())) {
					// post "intermediate" progress
					singleSpeedTestCallback.onSpeedTestProgress(
						speedTest,
						tcpTestWrapperModel.getTransferProgress(percent)
					);
				} else {
					// post "final" progress
					singleSpeedTestCallback.onSpeedTestProgress(
						speedTest,
						new TransferProgress.Builder().build()
					);
				}
			}

			@Override
			public void onDataUpdate(BandwidthSample bandwidthSample, double currentKBps,
									 ScanManager.ScanStoreBandwidthType type, Integer integer) {
				if (mSpeedTests.containsKey(speedTest.getSpeedTestID())) {
					tcpTestWrapperModel.updateData(bandwidthSample, currentKBps);
				}
			}

			@Override
			public void onComplete(List<BandwidthSample> bandwidthSamples, double Bps,
								   ScanManager.ScanStoreBandwidthType type, Integer integer,
								   ScanManager.StatusCode statusCode) {
				if (mSpeedTests.containsKey(speedTest.getSpeedTestID())) {

					tcpTestWrapperModel.updateData(bandwidthSamples, Bps);

					SpeedTestError error = handleSpeedTestCompleteError(statusCode);

					if (error != null) {
						tcpTestWrapperModel.recordError(error);
					}

					// The error is computed again from the same status, giving a new object with
					// the same code and message as the one recorded above.
					singleSpeedTestCallback.onSpeedTestFinish(
						speedTest,
						tcpTestWrapperModel.getTransferResult(System.currentTimeMillis()),
						handleSpeedTestCompleteError(statusCode)
					);

					if (measurementCallback != null) {
						measurementCallback.onFinish();
					}
				}

				mSpeedTests.remove(speedTest.getSpeedTestID());
			}

			@Override
			public void onError(Throwable t, ErrorCodes errorCodes) {
				SpeedTestError error = new SpeedTestError(errorCodes.getCode(), t.getMessage());
				tcpTestWrapperModel.recordError(error);

				singleSpeedTestCallback.onSpeedTestError(speedTest, error);

				singleSpeedTestCallback.onSpeedTestFinish(
					speedTest,
					tcpTestWrapperModel.getTransferResult(System.currentTimeMillis()),
					error
				);

				if (measurementCallback != null) {
					measurementCallback.onFinish();
				}

				mSpeedTests.remove(speedTest.getSpeedTestID());
			}
		});

		// update model with server address
		tcpTestWrapperModel.setAddress(configuration.getUrl());

		// start test with 'network' and 'configuration'
		if (transferDirection == TransferDirection.DOWNLOAD) {
			mManager.startFlashDownload(network, configuration);
		} else {
			mManager.startFlashUpload(network, configuration);
		}

		return speedTest;
	}

	/**
	 * Round-trip tests have the single ROUND_TRIP mode and target an IP address rather than a URL.
	 */
	@Override
	public SpeedTest startUdpRoundTripTest(final Network network, UdpConfiguration configuration,
										   final SingleSpeedTestCallback singleSpeedTestCallback,
										   final SpeedTestController.MeasurementCallback measurementCallback,
										   int direction) {
		SpeedTestMode speedTestMode = SpeedTestMode.ROUND_TRIP;

		final SpeedTest speedTest = getNewSpeedTest(speedTestMode);

		mManager.setScanId(speedTest.getSpeedTestID());

		final UdpTestWrapperModel udpTestWrapperModel = new UdpTestWrapperModel(
			getSpeedTestConfig(speedTest),
			direction
		);

		configuration.setListener(new UdpTestListener() {
			@Override
			public void onUiProgress(int progress) {
				// progress is not reported for round trip tests
			}

			@Override
			public void onComplete(UdpTestResult udpTestResult,
								   ScanManager.StatusCode statusCode) {
				// This listener makes no registry check: every completion updates the model,
				// reports a round-trip record and then removes the id.
				udpTestWrapperModel.updateData(udpTestResult);

				SpeedTestError error = handleSpeedTestCompleteError(statusCode);

				if (error != null) {
					udpTestWrapperModel.recordError(error);
				}

				// final "round trip" result
				IcmpUdpRoundTripRecord roundTripRecord = udpTestWrapperModel.getRoundTripResult(System.currentTimeMillis());

				// The record goes to the same onSpeedTestFinish used by the other tests, with a
				// null error on FINISHED.
				singleSpeedTestCallback.onSpeedTestFinish(speedTest, roundTripRecord, error);

				if (measurementCallback != null) {
					measurementCallback.onFinish();
				}

				mSpeedTests.remove(speedTest.getSpeedTestID());
			}

			// This error path still receives a UdpTestResult, and its data is stored in the model
			// before the error is recorded, so the round-trip record is built from both.
			@Override
			public void onErrorResult(UdpTestResult udpTestResult, Throwable t,
									  ErrorCodes errorCodes) {
				udpTestWrapperModel.updateData(udpTestResult);
				SpeedTestError error = new SpeedTestError(errorCodes.getCode(), t.getMessage());
				udpTestWrapperModel.recordError(error);

				// final "round trip" result
				IcmpUdpRoundTripRecord roundTripRecord = udpTestWrapperModel.getRoundTripResult(System.currentTimeMillis());

				singleSpeedTestCallback.onSpeedTestFinish(speedTest, roundTripRecord, error);

				if (measurementCallback != null) {
					measurementCallback.onFinish();
				}

				mSpeedTests.remove(speedTest.getSpeedTestID());
			}

			// This error path has no result data, so only the error is recorded; unlike the TCP
			// and ping listeners, no onSpeedTestError call precedes the finish.
			@Override
			public void onError(Throwable t, ErrorCodes errorCodes) {
				SpeedTestError error = new SpeedTestError(errorCodes.getCode(), t.getMessage());
				udpTestWrapperModel.recordError(error);

				// final "round trip" result
				IcmpUdpRoundTripRecord roundTripRecord = udpTestWrapperModel.getRoundTripResult(System.currentTimeMillis());

				singleSpeedTestCallback.onSpeedTestFinish(speedTest, roundTripRecord, error);

				if (measurementCallback != null) {
					measurementCallback.onFinish();
				}

				mSpeedTests.remove(speedTest.getSpeedTestID());
			}
		});

		// update model with IP address
		udpTestWrapperModel.setAddress(configuration.getIpAddress());

		// start test with 'network' and 'configuration'
		mManager.startUdpRoundTrip(network, configuration);

		return speedTest;
	}

	/**
	 * Ping tests use LATENCY mode and take no Network; the manager starts them from the
	 * configuration alone.
	 */
	@Override
	public SpeedTest startPingTest(PingConfiguration configuration,
								   final SingleSpeedTestCallback singleSpeedTestCallback,
								   final SpeedTestController.MeasurementCallback measurementCallback, int direction) {

		SpeedTestMode speedTestMode = SpeedTestMode.LATENCY;

		final SpeedTest speedTest = getNewSpeedTest(speedTestMode);

		mManager.setScanId(speedTest.getSpeedTestID());

		final PingTestWrapperModel pingTestWrapperModel = new PingTestWrapperModel(
			getSpeedTestConfig(speedTest),
			direction
		);

		configuration.setListener(new PingTestListener() {
			@Override
			public void onProgress(PingPacket pingPacket, int progress) {

				if (mSpeedTests.containsKey(speedTest.getSpeedTestID())) {
					// The progress percentage and the packet's ping value go into the model, which
					// then supplies the progress to post.
					pingTestWrapperModel.updateProgressData(progress, pingPacket.getPing());
					singleSpeedTestCallback.onSpeedTestProgress(speedTest, pingTestWrapperModel.getPingProgress());
				} else {
					singleSpeedTestCallback.onSpeedTestProgress(speedTest, new PingProgress.Builder().build());
				}
			}

			@Override
			public void onComplete(List<PingPacket> pingPackets, int packetLossPercentage,
								   ScanManager.StatusCode statusCode) {

				// As with TCP, results are reported only while the test is registered, and the id
				// is removed in every case.
				if (mSpeedTests.containsKey(speedTest.getSpeedTestID())) {

					pingTestWrapperModel.updateData(pingPackets, packetLossPercentage);

					SpeedTestError error = handleSpeedTestCompleteError(statusCode);

					if (error != null) {
						pingTestWrapperModel.recordError(error);
					}

					singleSpeedTestCallback.onSpeedTestFinish(
						speedTest,
						pingTestWrapperModel.getPingTestResult(System.currentTimeMillis()),
						error
					);

					if (measurementCallback != null) {
						measurementCallback.onFinish();
					}
				}

				mSpeedTests.remove(speedTest.getSpeedTestID());
			}

			@Override
			public void onError(Throwable t, ErrorCodes errorCodes) {
				SpeedTestError error = new SpeedTestError(errorCodes.getCode(), t.getMessage());
				pingTestWrapperModel.recordError(error);

				// Errors are reported twice, first as an error and then as a finish carrying the
				// same error object.
				singleSpeedTestCallback.onSpeedTestError(speedTest, error);

				// final "ping" result
				singleSpeedTestCallback.onSpeedTestFinish(
					speedTest,
					pingTestWrapperModel.getPingTestResult(System.currentTimeMillis()),
					error
				);

				if (measurementCallback != null) {
					measurementCallback.onFinish();
				}

				mSpeedTests.remove(speedTest.getSpeedTestID());
			}
		});

		// update model with server address
		pingTestWrapperModel.setAddress(configuration.getUrl());

		// start test with 'configuration'
		mManager.startPing(configuration);

		return speedTest;
	}

	/**
	 * Builds the config from the speed test's mode and the collector's speed test version.
	 *
	 * @return the speed test config
	 */
	private SpeedTestConfig getSpeedTestConfig(final SpeedTest speedTest) {
		return new SpeedTestConfig(
			speedTest.getSpeedTestMode(),
			SpeedTestCollector.SPEED_TEST_VERSION
		);
	}

	/**
	 * Cancels all running measurements.
	 */
	@Override
	public void cancelAllTests() {
		mManager.cancelAllMeasurements();
	}


	/**
	 * Draws random ids until one is not in the registry, builds a SpeedTest bound to the shared
	 * manager, and registers it before returning so the listeners see it as live.
	 */
	private SpeedTest getNewSpeedTest(SpeedTestMode speedTestMode) {
		String newId = generateNewId();

		// just to be sure
		while (mSpeedTests.containsKey(newId)) {
			newId = generateNewId();
		}

		SpeedTest speedTest = new SpeedTest.Builder()
			.setId(newId)
			.setScanManager(mManager)
			.setSpeedTestMode(speedTestMode)
			.build();

		mSpeedTests.put(newId, speedTest);

		return speedTest;
	}

	/**
	 * Exclusive upper bound for ids, which are decimal strings from "0" to "999"; for example,
	 * nextInt returning 42 gives "42".
	 */
	private static final int ID_BOUNDARY = 1000;

	private String generateNewId() {
		// A new Random instance is created on each call.
		return Integer.toString(new Random().nextInt(ID_BOUNDARY));
	}
}
