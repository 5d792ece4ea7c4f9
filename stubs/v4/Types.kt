// Stand-in for DivKit's HistogramConfiguration (obfuscated v4; DivKit is not served).
package v4

class j_2
