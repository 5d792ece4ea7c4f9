// Stand-ins for DivKit's view types (obfuscated names; DivKit is not served): DivAccessibilityBinder,
// DivBinder, DivViewCreator, DivVisibilityActionTracker, DivTypefaceResolver.
package com.yandex.div.core.view2

class r
class t_2
class p0_2
class u0_2
class f0_2
