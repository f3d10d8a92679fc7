// Stand-in for Koin's org.koin.androidx.viewmodel.ext.android.viewModel (same as the
// org.koin.android.viewmodel one).
package org.koin.androidx.viewmodel.ext.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import org.koin.android.viewmodel.ext.android.viewModelByClass

inline fun <reified T : ViewModel> LifecycleOwner.viewModel(): Lazy<T> = viewModelByClass(T::class)
