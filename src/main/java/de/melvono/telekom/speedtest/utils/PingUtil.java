package de.melvono.telekom.speedtest.utils;

import android.util.Log;

import de.melvono.telekom.speedtest.PingPacket;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PingUtil {

    private final static String TAG = "PingUtil";

	public final static int PING_FAILED = -1;
	public static final int PING_PACKAGE_FAILED = -1;
	/**
	 * Shared result for every failure: zero timestamps, with ping and byte count both -1.
	 */
	private static final PingPacket failedPingPacket = new PingPacket(0, 0, PING_PACKAGE_FAILED, PING_FAILED);
	private static long mSendTime;
	private static long mReceiveTime;

	public static PingPacket getPing(String URL, int timeout) {
		URL = URL.replaceAll("http://", "").replaceAll("https://", "");
		if (URL.indexOf('/') > -1) {
			URL = URL.substring(0,URL.indexOf('/'));
		}
		Process p;

		try {
			mSendTime = System.currentTimeMillis();
			// Sends a single packet and passes timeout unchanged to ping's -W option.
			// Locale.ENGLISH keeps the digits ASCII.
			p = Runtime.getRuntime().exec(String.format(Locale.ENGLISH,"ping -c 1 -W %1$d %2$s", timeout, URL));
		}
		catch (IOException e) {
			Log.e(TAG, e.getMessage(), e);
			return failedPingPacket;
		}

		BufferedReader buf = new BufferedReader(new InputStreamReader(p.getInputStream()));
		StringBuilder responseBuilder = new StringBuilder();
		String currentLine;

		try {
			// Lines are joined without separators, so the patterns below match against one
			// continuous string.
			while ((currentLine = buf.readLine()) != null) {
				responseBuilder.append(currentLine);
			}
		} catch (IOException e) {
			Log.e(TAG, e.getMessage(), e);
			try {
				buf.close();
			} catch (IOException e1) {
				Log.e(TAG, e1.getMessage(), e1);
			}
			return failedPingPacket;
		}

		try {
			buf.close();
		}
		catch (IOException e) {
			Log.e(TAG, e.getMessage(), e);
		}

		String res = responseBuilder.toString();
		Log.v(TAG, res);
		if (res.contains("100% packet loss")) {
			return failedPingPacket;
		}

		Pattern timePattern = Pattern.compile("time=[0-9.]*\\sms", Pattern.CASE_INSENSITIVE);
		Pattern bytesPattern = Pattern.compile("[0-9]+\\sbytes", Pattern.CASE_INSENSITIVE);
		Matcher timeMatcher = timePattern.matcher(res);
		Matcher bytesMatcher = bytesPattern.matcher(res);
		boolean isReachable;
		try {
			// A non-zero exit code counts as unreachable even when the output matched. An
			// interrupt is a failure too.
			isReachable = p.waitFor() == 0;
		}
		catch (InterruptedException e) {
			return failedPingPacket;
		}
		if (timeMatcher.find() && bytesMatcher.find() && isReachable) {
			String timeMatched = timeMatcher.group();
			String bytesMatched = bytesMatcher.group();
			// For example, "time=12.7 ms" gives "12.7", which rounds to 13, and "64 bytes" gives
			// 64.
			int time = Math.round(Float.valueOf(timeMatched.substring(5, timeMatched.length() - 3)));

			// The receive time is derived from the reported round trip, not measured.
			mReceiveTime = mSendTime + time;

			return new PingPacket(mSendTime, mReceiveTime, time, Integer.valueOf(bytesMatched.substring(0, bytesMatched.length() - 6)));
		}
		return failedPingPacket;
	}


	/**
	 * Returns the average ping of all ping results
	 * @param pings list with all ping results
	 * @param requiredPings required count of pings. If less pings are in pings, -1 will be returnd (ping failed)
	 * @return the average ping. If not enough successful pings are available, -1 (ping failed) will be returned
	 */
	public static int getPingAverage(List<PingPacket> pings, int requiredPings) {
		// Failed entries are dropped first, so requiredPings counts successful pings only. The
		// caller's list is left unchanged.
		pings = removeFailedPingsFromList(pings);

		if(pings.size() < requiredPings) {
			return PING_FAILED;
		}

		int pingCount = 0;

		//sum all ping
		for(PingPacket ping : pings) {
			pingCount += ping.getPing();
		}

		// Float division, then rounding: 10 and 11 give 10.5, which rounds to 11. No pings with
		// requiredPings 0 gives NaN, which rounds to 0.
		return Math.round((pingCount * 1.0f) / pings.size());
	}

	/**
	 * Removes all failed ping packages from the given list with pings
	 * @param list the list from which the failed ping packages has to be removed.
	 * @return given list with all failed ping packages removed
	 */
	private static List<PingPacket> removeFailedPingsFromList(List<PingPacket> list) {
		List<PingPacket> succeededPings = new ArrayList<>();

		for(PingPacket packet : list) {
			if(packet.getPing() != PING_PACKAGE_FAILED) {
				succeededPings.add(packet);
			}
		}

		return succeededPings;
	}


}
