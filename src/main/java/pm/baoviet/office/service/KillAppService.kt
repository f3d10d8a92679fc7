/*
 * A started service that logs its lifecycle; when the user removes the app's task, it logs out
 * through DataManager and then stops itself.
 */
package pm.baoviet.office.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import pm.baoviet.office.data.DataManager

class KillAppService: Service(){

  /**
   * Koin resolves this only on first use, which happens in onTaskRemoved, so it is never looked up
   * if the task is not removed.
   */
  private val dataManager: DataManager by lazy {
    getKoin().instanceRegistry.resolve<DataManager>(InstanceRequest("", DataManager::class, null, emptyParameterDefinition()))
  }

  /**
   * START_STICKY asks the system to recreate the service after it is killed, keeping it alive to
   * see task removal.
   */
  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    Log.e("ClearFromRecentService", "start")
    return Service.START_STICKY
  }

  override fun onBind(intent: Intent): IBinder? {
    return null
  }

  override fun onDestroy() {
    super.onDestroy()
    Log.e("ClearFromRecentService", "destroy")
  }

  override fun onTaskRemoved(rootIntent: Intent?) {
    Log.e("ClearFromRecentService", "END")
    // The logout runs before stopSelf, so the session is cleared before the service ends.
    dataManager.logout()
    stopSelf()
  }

  inner class KillBinder (val service: Service) : Binder()

}
