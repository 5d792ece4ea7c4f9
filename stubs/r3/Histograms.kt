// Stand-ins for DivKit's histogram types (obfuscated r3; DivKit is not served).
package r3

class a_2
class b_2
class c_2(val reporter: b_2)
