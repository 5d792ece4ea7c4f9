// Stand-in for DivKit's DivExtensionController (obfuscated q3; DivKit is not served).
package q3

class a_2
