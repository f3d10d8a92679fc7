/*
 * Fragments opened here live in the activity's fragment manager. With addBack, the new page is
 * added over the current one and put on the back stack; otherwise it replaces what the container
 * shows. firstPageOnBackStack marks that the very first page was added that way, and onBackPressed
 * reads it.
 */
package pm.baoviet.office.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.base.BaseNavigator;
import com.base.ViewModelB;
import com.utils.KeyboardUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import pm.baoviet.office.R;

/**
 * An activity whose content is the data binding of getLayoutId(), with getViewModel() set under
 * the variable getBindingVariable(). updateUI runs at the end of onCreate.
 */
public abstract class BaseActivity<T extends ViewDataBinding, V extends ViewModelB> extends AppCompatActivity
        implements BaseNavigator {

    private T binding;
    /**
     * Handed to ProgressDialogs.show, whose return value is stored back here; hideDialog passes
     * the same dialog to ProgressDialogs.hide.
     */
    private Dialog progressDialog;
    /** Whether the screen's first page is on the back stack (openFragment with addBack into an empty screen). */
    private boolean firstPageOnBackStack;

    public abstract int getBindingVariable();

    public abstract int getLayoutId();

    public abstract V getViewModel();

    public abstract void updateUI(Bundle savedInstanceState);

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the ViewPump set up by the application, with its
        // Calligraphy interceptor, act on the views this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // getViewModel is called here, inside onCreate, so the subclass must be able to supply its
        // view model at this point.
        binding.setVariable(getBindingVariable(), getViewModel());
        binding.setLifecycleOwner(this);
        // Applies the bindings now instead of at the next frame, so updateUI sees views that are
        // already filled in.
        binding.executePendingBindings();
        updateUI(savedInstanceState);
    }

    public T getBinding() {
        return binding;
    }

    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDialog() {
        progressDialog = ProgressDialogs.show(this, progressDialog);
    }

    @Override
    public void hideDialog() {
        ProgressDialogs.hide(progressDialog);
    }

    public void showDialog2() {
        showDialog();
    }

    public void hideDialog2() {
        hideDialog();
    }

    public void hideKeyboard() {
        KeyboardUtils.INSTANCE.hideKeyboard(this);
    }

    /**
     * Slide in from the right, for a screen being opened.
     */
    public void overridePendingTransitionEnter() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Slide out to the right, for a screen being closed.
     */
    public void overridePendingTransitionExit() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Back from the screen's first page closes the screen (popping it would leave the screen empty).
     */
    @Override
    public void onBackPressed() {
        // Example: a first page added with addBack leaves one entry, so back finishes; after a
        // second page there are two entries, and back pops to the first.
        if (firstPageOnBackStack && getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Puts a new clazz, with bundle as its arguments, in place of what containerId shows;
     * addBack keeps the previous one on the back stack.
     */
    public void openFragment(int containerId, Class<? extends Fragment> clazz, Bundle bundle, boolean addBack) {
        openFragment(containerId, clazz, bundle, addBack, 0, 0, 0, 0);
    }

    /**
     * As openFragment, with the transaction's enter, exit, pop-enter and pop-exit animations.
     */
    public void openFragment(int containerId, Class<? extends Fragment> clazz, Bundle bundle, boolean addBack,
                             int enter, int exit, int popEnter, int popExit) {
        // clazz needs a no-argument constructor, otherwise newFragment throws
        // IllegalStateException; bundle may be null.
        Fragment fragment = BaseFragment.newFragment(clazz, bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(enter, exit, popEnter, popExit);
        if (addBack) {
            // Both checks together mean nothing was shown yet: the container is empty and the back
            // stack has no entries. The flag is never reset later.
            if (getSupportFragmentManager().findFragmentById(containerId) == null
                    && getSupportFragmentManager().getBackStackEntryCount() == 0) {
                firstPageOnBackStack = true;
            }
            // a page kept on the back stack goes over the one beneath, which keeps its view (the main
            // page's pager holds its pages in this fragment manager and is built once)
            transaction.add(containerId, fragment, clazz.getName()).addToBackStack(clazz.getName());
        } else {
            // replace removes the container's current page, and with no back-stack entry, back
            // cannot return to it.
            transaction.replace(containerId, fragment, clazz.getName());
        }
        // Works even after onSaveInstanceState, though the change can then be lost when the
        // activity is restored. It also runs asynchronously, so the fragment is not in place when
        // this returns.
        transaction.commitAllowingStateLoss();
    }
}
