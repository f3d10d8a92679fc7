/*
 * onCreateView inflates and keeps the binding. onViewCreated gives a root without a background the
 * theme's background colour and makes it clickable, then binds the view model and calls updateUI.
 * Child pages live in getChildFragmentManager, where openFragment always replaces the container's
 * content. newFragment builds the pages both for this class and for BaseActivity.
 */
package pm.baoviet.office.base;

import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.base.BaseNavigator;
import com.base.ViewModelB;
import com.utils.KeyboardUtils;

/**
 * A fragment whose view is the data binding of getLayoutId(), with getViewModel() set under the
 * variable getBindingVariable(). updateUI runs from onViewCreated.
 */
public abstract class BaseFragment<T extends ViewDataBinding, V extends ViewModelB> extends Fragment
        implements BaseNavigator {

    private T binding;
    private Dialog progressDialog;

    public abstract int getBindingVariable();

    public abstract int getLayoutId();

    public abstract V getViewModel();

    public abstract void updateUI(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned root to the container.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // a page that openFragment adds over another covers it, and takes the touches meant for it
        if (view.getBackground() == null) {
            TypedValue background = new TypedValue();
            // resolveRefs set to true follows theme references, so data holds the colour value
            // itself.
            requireContext().getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
            view.setBackgroundColor(background.data);
            // Being clickable is what stops the touches; the colour alone would only hide the page
            // beneath.
            view.setClickable(true);
        }
        // Runs on every view creation, so a page coming back from the back stack binds again to
        // its new view.
        binding.setVariable(getBindingVariable(), getViewModel());
        // The view lifecycle ends when the page's view is destroyed, such as on replace, so
        // LiveData stops updating the old views.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.executePendingBindings();
        updateUI(savedInstanceState);
    }

    public T getBinding() {
        return binding;
    }

    public void toast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A message with an OK button.
     */
    public void showDialogInfo(String message) {
        // With a null listener, OK only dismisses the dialog.
        new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void showDialog() {
        progressDialog = ProgressDialogs.show(requireContext(), progressDialog);
    }

    @Override
    public void hideDialog() {
        ProgressDialogs.hide(progressDialog);
    }

    /**
     * Goes back as the activity's back button does.
     */
    public void onBackPressed() {
        // requireActivity throws when the fragment is detached; inside a BaseActivity, that
        // activity's onBackPressed then chooses between popping and finishing.
        requireActivity().onBackPressed();
    }

    /**
     * Closes the host activity.
     */
    public void finish() {
        // getActivity is null once the fragment is detached, and then nothing happens;
        // hideKeyboard below works the same way.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void hideKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            KeyboardUtils.INSTANCE.hideKeyboard(activity);
        }
    }

    /**
     * Touching view or any view in it, text fields excepted, hides the keyboard.
     */
    public void hideKeyboardOutSide(View view) {
        // Listeners go only on the views that view holds now, so call this after the layout is
        // built.
        KeyboardUtils.INSTANCE.hideKeyBoardWhenClickOutSide(view, requireActivity());
    }

    /**
     * As hideKeyboardOutSide, and the focused text field also loses focus.
     */
    public void hideKeyboardOutSideText(View view) {
        KeyboardUtils.INSTANCE.hideKeyBoardWhenClickOutSideText(view, requireActivity());
    }

    /**
     * Puts a new clazz, with bundle as its arguments, in this fragment's container containerId;
     * addBack keeps the previous child on the back stack.
     */
    public void openFragment(int containerId, Class<? extends Fragment> clazz, Bundle bundle, boolean addBack) {
        openFragment(containerId, clazz, bundle, addBack, 0, 0, 0, 0);
    }

    /**
     * As openFragment, with the transaction's enter, exit, pop-enter and pop-exit animations.
     */
    public void openFragment(int containerId, Class<? extends Fragment> clazz, Bundle bundle, boolean addBack,
                             int enter, int exit, int popEnter, int popExit) {
        // Unlike BaseActivity.openFragment, this always replaces, so with addBack the previous
        // child survives only as a back-stack entry and gets a new view when popped. containerId
        // must be inside this fragment's view.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                .setCustomAnimations(enter, exit, popEnter, popExit)
                .replace(containerId, newFragment(clazz, bundle), clazz.getName());
        if (addBack) {
            // Named by class, so popBackStack with clazz.getName() finds this entry.
            transaction.addToBackStack(clazz.getName());
        }
        transaction.commitAllowingStateLoss();
    }

    static Fragment newFragment(Class<? extends Fragment> clazz, Bundle bundle) {
        Fragment fragment;
        try {
            // If the constructor is missing, not accessible or throws, the IllegalStateException
            // below carries the cause.
            fragment = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
        // Arguments must be set before the fragment is added, which is why this happens here; a
        // null bundle leaves the fragment without arguments.
        fragment.setArguments(bundle);
        return fragment;
    }
}
