// Stand-in for DivKit's DivTypefaceProvider (obfuscated u4; DivKit is not served).
package u4

class a_2
