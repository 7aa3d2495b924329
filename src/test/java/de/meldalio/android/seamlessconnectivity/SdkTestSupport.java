/*
 * Clears the SDK's static state between tests, and drives the main looper while waiting on a
 * condition, answering each network callback once with a fresh network. resetSingletons walks a
 * fixed list of class names by reflection and nulls their static reference fields, so none of them
 * still points at an object built for the previous test's application. waitFor polls in a loop: on
 * each pass it gives any callback not yet answered a network, idles the main looper and sleeps 50
 * ms. It fails once the deadline passes with the condition still false.
 */
package de.meldalio.android.seamlessconnectivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.shadows.ShadowNetwork;

/**
 * Test helpers for the connectivity SDK: each Robolectric test has a new application, while the
 * SDK's singletons live as long as the class loader, so they are cleared before each start; and
 * the network requests the SDK makes are answered with a network, as the platform does.
 */
public final class SdkTestSupport {

    /**
     * Fully qualified names, loaded with Class.forName in resetSingletons; a name that no longer
     * resolves makes the reset throw ClassNotFoundException instead of skipping it.
     */
    private static final String[] SINGLETONS = {
            "de.meldalio.android.seamlessconnectivity.SeamlessConnectivity",
            "de.meldalio.collect.android.collector.context.usecase.activityrecognition.ActivityRecognitionController",
            "de.meldalio.collect.android.consumer.one.persistence.MessageDatabase",
            "de.meldalio.collect.android.trigger.awareness.usecase.activityfence.FenceController",
            "de.meldalio.collect.android.trigger.awareness.usecase.repository.AwarenessTriggerDb",
            "de.meldalio.android.connectivitymanagement.speedtest.SpeedTestController",
            "de.meldalio.android.connectivitymanagement.speedtest.SpeedTestRepository",
            "de.meldalio.android.connectivitymanagement.networks.CentralRepository",
            "de.meldalio.android.connectivitymanagement.persistence.PredictionDatabase",
            "de.meldalio.android.connectivitymanagement.persistence.PredictionRepository",
            "de.meldalio.android.connectivitymanagement.kpi.KpiController",
            "de.meldalio.android.connectivitymanagement.sessions.SessionController",
            "de.meldalio.android.connectivitymanagement.wispr.WisprController",
            "de.meldalio.android.connectivitymanagement.predictions.PredictionController",
    };

    /**
     * Callbacks already given a network. Weak keys let a callback the SDK drops be collected
     * without this set keeping it alive. Set semantics make add return false on a second visit, so
     * each callback gets onAvailable once.
     */
    private static final Set<Object> ANSWERED = Collections.newSetFromMap(new WeakHashMap<>());

    private SdkTestSupport() {
    }

    /**
     * Nulls each static field of each listed class that is not final, not primitive and not a
     * String, so constants, primitive counters and flags keep their values. Class.forName also
     * runs a class's static initializer if it has not run yet.
     */
    static void resetSingletons() throws Exception {
        for (String name : SINGLETONS) {
            Class<?> type = Class.forName(name);
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                        && !field.getType().isPrimitive() && field.getType() != String.class) {
                    field.setAccessible(true);
                    // The null receiver is what Field.set takes for a static field; setAccessible
                    // before it lets private holder fields be written.
                    field.set(null, null);
                }
            }
        }
    }

    /** Idles the main looper and answers new network requests until the condition holds. */
    public static void waitFor(Context context, long timeoutMillis, BooleanSupplier condition) throws InterruptedException {
        // The empty supplier adds nothing to the failure message.
        waitFor(context, timeoutMillis, condition, () -> "");
    }

    public static void waitFor(Context context, long timeoutMillis, BooleanSupplier condition, Supplier<String> state) throws InterruptedException {
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        // Wall-clock deadline: with a 5000 ms timeout started at time t, the loop stops polling
        // after t + 5000 even if the condition is still false, and the assert below then reports
        // it.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivityManager).getNetworkCallbacks()) {
                if (ANSWERED.add(callback)) {
                    callback.onAvailable(ShadowNetwork.newInstance(100));
                }
            }
            // Runs the tasks that the callbacks and the SDK posted to the main looper; the sleep
            // after it gives background threads time before the condition is checked again.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Checked once more after the loop, so a condition that became true during the last pass
        // still passes. state.get() is only evaluated here, when the message is built.
        assertTrue("condition not met in time " + state.get(), condition.getAsBoolean());
    }
}
