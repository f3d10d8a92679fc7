// Stand-in for Koin 1.0's org.koin.android.viewmodel.ext.android: view models made by Koin and
// kept in the component's ViewModelStore.
package org.koin.android.viewmodel.ext.android

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.core.startedKoinContext
import kotlin.reflect.KClass

/**
 * Unlike Koin 1.0's viewModel, this takes no key, name or parameters; viewModelByClass accepts
 * those.
 */
inline fun <reified T : ViewModel> LifecycleOwner.viewModel(): Lazy<T> = viewModelByClass(T::class)

/** The view model of the fragment's activity, shared by its fragments. */
inline fun <reified T : ViewModel> Fragment.sharedViewModel(): Lazy<T> =
    viewModelByClass(T::class, from = { requireActivity() })

/**
 * On first use, the view model of [clazz] in the store of [from] (by default this component):
 * the one already there under [key] (or [name], or the class), or else a new one from Koin.
 */
fun <T : ViewModel> LifecycleOwner.viewModelByClass(
    clazz: KClass<T>,
    key: String? = null,
    name: String? = null,
    from: (() -> ViewModelStoreOwner)? = null,
    parameters: ParameterDefinition = emptyParameterDefinition()
): Lazy<T> = lazy {
    val owner = from?.invoke() ?: this as ViewModelStoreOwner
    val provider = ViewModelProvider(owner.viewModelStore, object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            startedKoinContext().instanceRegistry.resolve(InstanceRequest(name, clazz, null, parameters))
    })
    val storeKey = key ?: name
    if (storeKey != null) provider.get(storeKey, clazz.java) else provider.get(clazz.java)
}
