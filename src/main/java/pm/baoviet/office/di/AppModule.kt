package pm.baoviet.office.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.utils.SchedulerProvider
import io.github.inflationx.calligraphy3.CalligraphyConfig
import org.koin.dsl.module.module
import pm.baoviet.office.R
import pm.baoviet.office.data.AppDataManager
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.local.prefs.AppPrefsHelper
import pm.baoviet.office.data.local.prefs.PrefsHelper
import pm.baoviet.office.data.remote.ApiHelper
import pm.baoviet.office.data.remote.AppApiHelper
import pm.baoviet.office.utils.NotificationManagerBv

/**
 * Koin module of app-wide singletons; each get() is resolved by type from the bindings here or in
 * the other listed modules, so removing a binding makes its dependents fail when first requested.
 */
val appModule = module {
    bean<SchedulerProvider> { SchedulerProvider() }
    // "bv_office" is passed as the preferences name, so changing it points the helper at a
    // different store.
    bean<PrefsHelper> { AppPrefsHelper(get(), "bv_office", get()) }
    bean<DataManager> { AppDataManager(get(), get()) }
    bean<ApiHelper> { AppApiHelper(get(), get()) }
    // Only fields marked @Expose are serialized or parsed; a field without it is silently skipped
    // in both directions.
    bean<Gson> {
        GsonBuilder()
                /*
                        * @Expose annotations below are used for choose exposed variable while convert object json to string
                        *       case 1: printing all field i object using private Gson  gson = new Gson();
                        *       case 2: just printing All variable was exposed using
                        *       private Gson gson = new
                        *       GsonBuilder().excludeFieldsWithoutExposeAnnotation().create;
                        * */
                .excludeFieldsWithoutExposeAnnotation()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'X'")
                .create()!!
    }
    bean<NotificationManagerBv> { NotificationManagerBv(get()) }
    bean<CalligraphyConfig> {
        CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/helvetica/helvetica_regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
    }
}

/**
 * Modules are loaded together, so types bound in one are available to get() in the other.
 */
val bvModule = listOf(appModule, viewModule)
