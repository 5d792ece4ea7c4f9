package app.wiring

import android.content.Context
import q.n_2

class UnityAdLoader(
    val context: Context,
    val unityListener: com.google.ads.mediation.unity.b_2
) {
    /**
     * Built from context at construction; being a var, it can be replaced later.
     */
    var sdk: p.p_2 = n_2.a(context)
}
