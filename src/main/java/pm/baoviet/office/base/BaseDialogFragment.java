/*
 * Inflates getResLayout() through DataBindingUtil and keeps the binding for subclasses. It sets no
 * variables and no lifecycle owner, so LiveData in the layout is not observed unless a subclass
 * sets one.
 */
package pm.baoviet.office.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog without a view model whose view is the data binding of getResLayout().
 */
public abstract class BaseDialogFragment<T extends ViewDataBinding> extends DialogFragment {

    private T binding;

    public abstract int getResLayout();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getResLayout(), container, false);
        return binding.getRoot();
    }

    public T getBinding() {
        // Null until onCreateView has run.
        return binding;
    }
}
