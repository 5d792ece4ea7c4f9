// Stand-in for DivKit's ErrorCollectors (obfuscated e4; DivKit is not served).
package e4

class c_2
