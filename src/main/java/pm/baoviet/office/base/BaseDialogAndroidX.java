/*
 * Runs the same flow as BaseFragment on a DialogFragment: onCreateView only inflates and keeps the
 * binding. onViewCreated then binds the view model, flushes the bindings and calls updateUI. Its
 * progress dialog comes from ProgressDialogs using the fragment's context.
 */
package pm.baoviet.office.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.base.BaseNavigator;
import com.base.ViewModelB;

/**
 * A dialog whose view is the data binding of getLayoutId(), with getViewModel() set under the
 * variable getBindingVariable(). updateUI runs from onViewCreated.
 */
public abstract class BaseDialogAndroidX<T extends ViewDataBinding, V extends ViewModelB> extends DialogFragment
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
        // Not attached here; the fragment machinery places the returned root.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setVariable(getBindingVariable(), getViewModel());
        // Uses the view's lifecycle, not the fragment's, so LiveData in the layout stops updating
        // once the view is destroyed.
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

    @Override
    public void showDialog() {
        // requireContext throws IllegalStateException if the dialog is no longer attached when
        // this is called.
        progressDialog = ProgressDialogs.show(requireContext(), progressDialog);
    }

    @Override
    public void hideDialog() {
        ProgressDialogs.hide(progressDialog);
    }
}
