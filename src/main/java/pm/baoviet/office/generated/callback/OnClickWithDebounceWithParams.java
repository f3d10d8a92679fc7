/*
 * Same pattern as the plain debounced click adapter, except that the view given to
 * onClickWithDebounce is forwarded with the stored source id to
 * _internalCallbackOnClickWithDebounce1. The listener can then act on both the clicked view and
 * the source that fired.
 */
package pm.baoviet.office.generated.callback;

import com.utils.BindingUtils;

// Listener: com.utils.BindingUtils.OnClickWithDebounceWithParams
// Callback Method: onClickWithDebounce
// model interface : _internalCallbackOnClickWithDebounce1
public final class OnClickWithDebounceWithParams implements BindingUtils.OnClickWithDebounceWithParams {
    final Listener mListener;
    final int mSourceId;
    public OnClickWithDebounceWithParams(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClickWithDebounce(android.view.View view) {
        mListener._internalCallbackOnClickWithDebounce1(mSourceId, view);
    }
    public static interface Listener {
        public void _internalCallbackOnClickWithDebounce1(int sourceId , android.view.View callbackArg_0);
    }
}
