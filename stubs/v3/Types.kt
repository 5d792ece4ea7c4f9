// Stand-in for DivKit's DivTooltipController (obfuscated v3; DivKit is not served).
package v3

class d_2
