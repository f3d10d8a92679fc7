/*
 * Supplies a Gson instance from Koin: each invoke builds an InstanceRequest from the stored name,
 * Gson class, scope and parameters, and resolves it through the instance registry reached from the
 * component callbacks.
 */
package pm.baoviet.office.ui.task.view.progress.update

import android.content.ComponentCallbacks
import com.google.gson.Gson
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

class UpdateProgressFragmentSpecialInlinedInjectClosure(
	private val callbacks: ComponentCallbacks,
	private val name: String,
	private val scope: Scope?,
	private val parameters: ParameterDefinition
) : Function0<Gson> {
	override fun invoke(): Gson = callbacks.getKoin().instanceRegistry.resolve<Gson>(
		InstanceRequest(
			name,
			Gson::class,
			scope,
			parameters
		)
	)

}
