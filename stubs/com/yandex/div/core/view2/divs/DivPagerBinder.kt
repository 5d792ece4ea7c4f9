// Stand-in for DivKit's com.yandex.div.core.view2.divs.DivPagerBinder (DivKit is not served).
package com.yandex.div.core.view2.divs

import app.div.factory.j_2
import app.div.factory.r
import com.yandex.div.core.view2.p0_2
import com.yandex.div.core.view2.t_2
import javax.inject.Provider

data class DivPagerBinder(val base: r, val viewCreator: p0_2, val binder: Provider<t_2>, val patchCache: l3.d_2, val actionBinder: j_2)
