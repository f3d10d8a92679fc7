/*
 * Turns a parameterless BindingUtils.OnClickWithDebounce callback into a call on a shared
 * Listener, passing the source id fixed at construction; the plan dialog binding creates two of
 * these, with ids 1 and 2, and switches on that id.
 */
package pm.baoviet.office.generated.callback;

import com.utils.BindingUtils;

// Listener: com.utils.BindingUtils.OnClickWithDebounce
// Callback Method: onClickWithDebounce
// model interface : _internalCallbackOnClickWithDebounce
public final class OnClickWithDebounce implements BindingUtils.OnClickWithDebounce {
    final Listener mListener;
    final int mSourceId;
    public OnClickWithDebounce(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClickWithDebounce() {
        mListener._internalCallbackOnClickWithDebounce(mSourceId);
    }
    public static interface Listener {
        public void _internalCallbackOnClickWithDebounce(int sourceId);
    }
}
