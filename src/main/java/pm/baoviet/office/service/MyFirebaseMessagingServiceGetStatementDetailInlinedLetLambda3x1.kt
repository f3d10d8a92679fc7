/*
 * Subclassing TypeToken keeps Content visible to Gson at runtime for deserialization.
 */
package pm.baoviet.office.service

import com.google.gson.reflect.TypeToken
import pm.baoviet.office.data.model.Content

class MyFirebaseMessagingServiceGetStatementDetailInlinedLetLambda3x1 internal constructor(): TypeToken<Content>()
