// Stand-in for DivKit's TwoWayIntegerVariableBinder (obfuscated p3; DivKit is not served).
package p3

class c_2
