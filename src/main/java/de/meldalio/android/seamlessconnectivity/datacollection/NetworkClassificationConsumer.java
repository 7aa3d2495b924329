/*
 * Pipeline consumer that turns each speed test result into a classification value. It hands that
 * value first to a pending one-shot callback and then to every current subscriber of the subject.
 * The controller sets the one-shot callback just before it fires a classification trigger, and
 * observers attach through the subject.
 */
package de.meldalio.android.seamlessconnectivity.datacollection;

import de.meldalio.android.seamlessconnectivity.CallbackHandler;
import de.meldalio.android.seamlessconnectivity.ConnectionCallback;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.NamedResult;
import de.meldalio.collect.models.mapper.NetworkClassificationMapper;
import de.meldalio.collect.models.network.SharedNetworkClassificationResult;
import de.meldalio.collect.models.network.speedtest.SpeedTestRecord;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;

/**
 * Maps collected {@link SpeedTestRecord}s to a network classification and notifies a given {@link ConnectionCallback}
 * once as well as all observers.
 */
public class NetworkClassificationConsumer implements Pipeline.Consumer<Object, Object> {

  /**
   * Held weakly, so a callback with no other strong reference may be collected and is then skipped
   * without notice.
   */
  private WeakReference<ConnectionCallback<Integer>> mOneTimeConnectionClassCallbackReference;
  /**
   * A PublishSubject emits only to subscribers present at emission time, so values sent before a
   * subscription starts are lost to it.
   */
  private final PublishSubject<Integer> mConnectionClassPublishSubject = PublishSubject.create();

  /**
   * Replaces any pending callback, and the replaced callback never fires.
   */
  public void setConnectionClassCallbackReference(WeakReference<ConnectionCallback<Integer>> mOneTimeConnectionClassCallbackReference) {
    this.mOneTimeConnectionClassCallbackReference = mOneTimeConnectionClassCallbackReference;
  }

  public CallbackHandler setObservableConnectionClassCallback(Pipeline.Callback<Integer> onDataAvailableCallback) {
    Disposable disposable = mConnectionClassPublishSubject.subscribe(aLong -> onDataAvailableCallback.call(aLong));
    // The returned handler disposes only this one subscription.
    return disposable::dispose;
  }

  @Override
  public void consume(Pipeline.TriggerPayload<Object> trigger, Object data) {
    // Input that is not a NamedResult wrapping a SpeedTestRecord is dropped, and no one is
    // notified.
    if ((data instanceof NamedResult)) {
      if (((NamedResult) data).getResult() instanceof SpeedTestRecord) {
        SpeedTestRecord item = ((SpeedTestRecord) ((NamedResult) data).getResult());
        SharedNetworkClassificationResult classification =
            NetworkClassificationMapper.getSharedObjectFromSpeedTestRecord(item);

        ConnectionCallback<Integer> oneTimeCallback =
            mOneTimeConnectionClassCallbackReference != null ? mOneTimeConnectionClassCallbackReference.get() : null;
        if (oneTimeCallback != null) {
          oneTimeCallback.onConnectionStatusResolved(classification.getClassification().getValue());
          // Cleared after delivery so the callback fires once; if it had already been collected,
          // the reference stays set.
          mOneTimeConnectionClassCallbackReference = null;
        }
        mConnectionClassPublishSubject.onNext(classification.getClassification().getValue());
      }
    }

  }

  /**
   * Has no setup to do, since all state is held in the fields.
   */
  @Override
  public void start(Pipeline.Config args) {
  }
}
