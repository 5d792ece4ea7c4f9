// Stand-in for DivKit's DivImageLoader (obfuscated s3; DivKit is not served).
package s3

class c_2
