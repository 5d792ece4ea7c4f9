// Stand-in for DivKit's histogram wrapper (obfuscated h5; DivKit is not served).
package h5

class f_2(val histograms: r3.a_2)
