// Stand-in for DivKit's TemporaryDivStateCache (obfuscated u3; DivKit is not served).
package u3

class e_2
