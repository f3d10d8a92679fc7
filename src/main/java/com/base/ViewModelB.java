/*
 * The navigator is null until the screen calls setNavigator, and this class never resets it.
 */
package com.base;

import androidx.lifecycle.ViewModel;

/**
 * A view model that talks back to its screen through a navigator of type N.
 */
public abstract class ViewModelB<N> extends ViewModel {

    private N navigator;

    public N getNavigator() {
        return navigator;
    }

    public void setNavigator(N navigator) {
        this.navigator = navigator;
    }
}
