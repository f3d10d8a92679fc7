/*
 * Looks up a SchedulerProvider in the Koin container of the given component, using the stored
 * name, scope and parameters, each time it is invoked.
 */
package pm.baoviet.office.ui.chat.addpeople

import android.content.ComponentCallbacks
import com.utils.SchedulerProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

/**
 * Provides a SchedulerProvider.
 */
class AddPeopleFragmentSpecialInlinedInjectClosure(private val callbacks: ComponentCallbacks, private val name: String, private val scope: Scope?, private val parameters: ParameterDefinition) : Function0<SchedulerProvider?> {
  /**
   * Builds a new InstanceRequest on every call, and the result is nullable because the requested
   * type is SchedulerProvider?.
   */
  override fun invoke(): SchedulerProvider? = callbacks.getKoin().instanceRegistry.resolve<SchedulerProvider?>(
      InstanceRequest(
          name,
          SchedulerProvider::class,
          scope,
          parameters
      ))
}
