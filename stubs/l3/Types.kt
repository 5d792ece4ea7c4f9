// Stand-in for DivKit's DivPatchCache, DivPatchManager (obfuscated l3; DivKit is not served).
package l3

class d_2
class f_2
