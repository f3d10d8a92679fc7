/*
 * Subclasses reach data and threading only through the two getters, and start Rx work with launch.
 * launch runs the job at once and keeps its Disposable in one CompositeDisposable, and onCleared
 * disposes all of them together.
 */
package pm.baoviet.office.base;

import com.base.ViewModelB;
import com.utils.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import pm.baoviet.office.data.DataManager;

/**
 * View model of a screen: data through the DataManager, Rx threading through the
 * SchedulerProvider. Subscriptions started with launch are disposed when the view model is
 * cleared.
 */
public abstract class BaseViewModel<N> extends ViewModelB<N> {

    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;
    /**
     * Owned by this view model alone: launch adds to it and onCleared empties it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BaseViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    /**
     * Runs job now and keeps the Disposable it returns until onCleared.
     */
    public void launch(Function0<? extends Disposable> job) {
        // The job must return a non-null Disposable, which CompositeDisposable requires, and its
        // subscription is already running by the time it is added.
        compositeDisposable.add(job.invoke());
    }

    @Override
    protected void onCleared() {
        // clear disposes every held subscription but leaves the container usable, so it runs
        // before the superclass is told.
        compositeDisposable.clear();
        super.onCleared();
    }
}
