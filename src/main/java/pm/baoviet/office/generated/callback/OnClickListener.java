/*
 * Adapts View.OnClickListener to a shared Listener. Each instance stores a fixed source id and, on
 * click, forwards that id together with the clicked view, so one Listener object can serve many
 * views and tell them apart by id.
 */
package pm.baoviet.office.generated.callback;

// Listener: android.view.View.OnClickListener
// Callback Method: onClick
// model interface : _internalCallbackOnClick
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View arg0) {
        mListener._internalCallbackOnClick(mSourceId, arg0);
    }
    public static interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
