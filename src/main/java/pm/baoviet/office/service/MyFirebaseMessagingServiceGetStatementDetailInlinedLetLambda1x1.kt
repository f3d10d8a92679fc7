/*
 * A Gson TypeToken subclass that keeps the Content type argument readable at runtime.
 */
package pm.baoviet.office.service

import com.google.gson.reflect.TypeToken
import pm.baoviet.office.data.model.Content

class MyFirebaseMessagingServiceGetStatementDetailInlinedLetLambda1x1 internal constructor(): TypeToken<Content>()
