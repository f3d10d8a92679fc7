package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose
import java.io.Serializable

/**
 * A person or position known by its code, as TaskBv.pic and UserAccess.aVT list them.
 */
data class CodeModel(
    @Expose var code: String? = null
) : Serializable
