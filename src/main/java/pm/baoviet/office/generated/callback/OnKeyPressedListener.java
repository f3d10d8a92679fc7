/*
 * Forwards BindingUtils.OnKeyPressedListener.onKeyPressed to the shared Listener with the source
 * id set in the constructor. No key or view data is passed, so the id alone identifies which
 * binding expression fired.
 */
package pm.baoviet.office.generated.callback;

import com.utils.BindingUtils;

// Listener: com.utils.BindingUtils.OnKeyPressedListener
// Callback Method: onKeyPressed
// model interface : _internalCallbackOnKeyPressed
public final class OnKeyPressedListener implements BindingUtils.OnKeyPressedListener {
    final Listener mListener;
    final int mSourceId;
    public OnKeyPressedListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onKeyPressed() {
        mListener._internalCallbackOnKeyPressed(mSourceId);
    }
    public static interface Listener {
        public void _internalCallbackOnKeyPressed(int sourceId);
    }
}
