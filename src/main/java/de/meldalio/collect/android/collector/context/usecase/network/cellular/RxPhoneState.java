/*
 * Wraps a single signal-strength reading as an RxJava stream. Subscribing turns the calling thread
 * into a Looper thread and registers a phone state listener. The listener emits the first
 * SignalStrength it receives, then completes and unregisters. Disposal also unregisters the
 * listener and quits the loop.
 */
package de.meldalio.collect.android.collector.context.usecase.network.cellular;

import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposables;

public final class RxPhoneState implements ObservableOnSubscribe<SignalStrength> {

    private final TelephonyManager mTelephonyManager;

    private RxPhoneState(TelephonyManager telephonyManager) {
        mTelephonyManager = telephonyManager;
    }

    public static Observable<SignalStrength> create(TelephonyManager telephonyManager) {
        return Observable.create(new RxPhoneState(telephonyManager));
    }

    @Override
    public void subscribe(final ObservableEmitter<SignalStrength> emitter) {
        // This runs before the listener is created because a PhoneStateListener built with the
        // default constructor delivers its callbacks on the Looper of the thread that created it.
        Looper.prepare();
        final Looper looper = Looper.myLooper();
        PhoneStateListener phoneStateListener = new PhoneStateListener() {
            @Override
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                super.onSignalStrengthsChanged(signalStrength);
                emitter.onNext(signalStrength);
                // Completing after the first value makes the stream a one-shot read, even though
                // the listener could report many changes.
                emitter.onComplete();
                mTelephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
            }
        };
        mTelephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        emitter.setDisposable(Disposables.fromRunnable(() -> {
            mTelephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            looper.quit();
        }));
        // This blocks the subscribing thread until its Looper quits, which the disposable above
        // does on disposal or completion.
        Looper.loop();
    }
}
