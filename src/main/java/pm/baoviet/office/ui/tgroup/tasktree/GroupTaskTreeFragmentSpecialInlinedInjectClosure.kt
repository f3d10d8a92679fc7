/*
 * Supplies a Gson instance on demand. It asks the Koin container reached through the given
 * component callbacks, using the stored name, scope and parameters.
 */
package pm.baoviet.office.ui.tgroup.tasktree

import android.content.ComponentCallbacks

import com.google.gson.Gson

import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

/**
 * Resolves the Gson instance from Koin for the fragment's inject delegate.
 */
class GroupTaskTreeFragmentSpecialInlinedInjectClosure(
        private val callbacks: ComponentCallbacks,
        private val name: String,
        private val scope: Scope?,
        private val parameters: ParameterDefinition
) : () -> Gson {
  /**
   * Each call builds a new InstanceRequest from the stored fields and returns whatever the
   * registry resolves.
   */
  override fun invoke(): Gson {
    return callbacks.getKoin().instanceRegistry.resolve(InstanceRequest(name,
            Gson::class, scope, parameters))
  }
}
