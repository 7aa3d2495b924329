package de.meldalio.android.connectivitymanagement.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposables;

/**
 * Wraps a context-registered BroadcastReceiver as an Observable that emits each matching Intent
 * and never completes on its own.
 */
public final class RxBroadcastReceiver implements ObservableOnSubscribe<Intent>{

    private final IntentFilter intentFilter;
    private final Context appContext;

    private RxBroadcastReceiver(Context appContext, IntentFilter intentFilter) {
        this.appContext = appContext;
        this.intentFilter = intentFilter;
    }

    public static Observable<Intent> create(Context appContext, IntentFilter intentFilter){
        return Observable.create(new RxBroadcastReceiver(appContext, intentFilter));
    }

    @Override
    public void subscribe(ObservableEmitter<Intent> emitter) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                emitter.onNext(intent);
            }
        };

        // Without a handler argument, onReceive runs on the main thread, so intents are emitted
        // there.
        appContext.registerReceiver(receiver, intentFilter);
        // Disposing the subscription unregisters this receiver; without this the context would
        // keep the receiver, and the emitter with it, alive.
        emitter.setDisposable(Disposables.fromRunnable(() -> appContext.unregisterReceiver(receiver)));
    }
}
