package de.meldalio.android.customercenter.generated.callback;

/** Forwards onVerticalScrolled to the binding that created it, with the source id of the bound expression. */
public final class OnScrolledListener implements de.meldalio.android.customercenter.view.OrdersOverviewScrollview.OnScrolledListener {
    final Listener mListener;
    final int mSourceId;

    public OnScrolledListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onVerticalScrolled(int callbackArg_0) {
        mListener._internalCallbackOnVerticalScrolled(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnVerticalScrolled(int sourceId, int callbackArg_0);
    }
}
