/*
 * Wraps a receiver registered with LocalBroadcastManager as an Observable, so it sees only intents
 * broadcast inside this app process. Each subscription registers its own receiver and emits every
 * matching Intent. Disposing the subscription unregisters the receiver, and the stream never
 * completes by itself.
 */
package de.meldalio.android.connectivitymanagement.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposables;

public final class RxLocalBroadcastReceiver implements ObservableOnSubscribe<Intent>{

    private final IntentFilter intentFilter;
    private final Context appContext;

    private RxLocalBroadcastReceiver(Context appContext, IntentFilter intentFilter) {
        this.appContext = appContext;
        this.intentFilter = intentFilter;
    }

    public static Observable<Intent> create(Context appContext, IntentFilter intentFilter){
        return Observable.create(new RxLocalBroadcastReceiver(appContext, intentFilter));
    }

    @Override
    public void subscribe(ObservableEmitter<Intent> emitter) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Local broadcasts are delivered on the main thread, so subscribers receive
                // intents there.
                emitter.onNext(intent);
            }
        };

        LocalBroadcastManager.getInstance(appContext).registerReceiver(receiver, intentFilter);
        // getInstance returns the same process-wide manager each time, so unregistering here
        // reaches the instance used for registration.
        emitter.setDisposable(Disposables.fromRunnable(() -> LocalBroadcastManager.getInstance(appContext).unregisterReceiver(receiver)));
    }
}
