/*
 * Static helpers sit in the companion of a class that implements InstallerCallback. They pick an
 * overflow mode from a URI query, defer a bitmap callback until a view's next pre-draw, and render
 * nested arrays as text with cycle detection. Others map a Kotlin class to its Java wrapper class,
 * find the last element of an int progression and build fixed US-locale date formats. The rest
 * pass JSON formatting to AdHelper with a constant 1 and read bounded numeric system properties.
 * The helpers share no state: getSystemPropertyInt widens to and narrows back from
 * getSystemPropertyLong, and getProgressionLastElement uses the private progressionModulo.
 */
package app.quataza.zeffereoring

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import installer.InstallerCallback
import predraw.PreDrawListener
import descriptors.Descriptor
import ads.AdHelper
import overflow.OverflowMode
import components.Component
import org.json.JSONArray
import org.json.JSONObject
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.reflect.KClass
import expressions.ExpressionResolver

class MiscUtils(appLifecycleHelper: AppLifecycleHelper) : InstallerCallback {

    companion object {
        /**
         * A single shared zero-length array, so callers needing an empty Descriptor array don't
         * allocate one.
         */
        @JvmField
        val EMPTY: Array<Descriptor> = arrayOf()

        @JvmStatic
        fun createOverflowMode(uri: Uri, defStart: Int, defEnd: Int): OverflowMode {
            // Only "ring" selects Ring. A missing parameter, "clamp" and any other value, for
            // example ?overflow=wrap, all give Clamp with the same default bounds.
            return when (uri.getQueryParameter("overflow")) {
                "ring" -> OverflowMode.Ring(defStart, defEnd)
                "clamp", null -> OverflowMode.Clamp(defStart, defEnd)
                else -> OverflowMode.Clamp(defStart, defEnd)
            }
        }

        @JvmStatic
        fun runAfterPreDraw(
            bitmap: Bitmap?,
            target: View,
            variables: List<*>?,
            component: Component,
            expressionResolver: ExpressionResolver,
            callback: (resultBitmap: Bitmap?) -> Unit
        ) {
            // With no variables the callback runs at once with the input bitmap. Otherwise the
            // work goes to a PreDrawListener that OneShotPreDrawListener removes after target's
            // next pre-draw.
            if (variables == null) {
                callback(bitmap)
            } else {
                OneShotPreDrawListener.add(
                    target,
                    PreDrawListener(
                        target,
                        target,
                        bitmap,
                        variables,
                        component,
                        expressionResolver,
                        callback
                    )
                )
            }
        }

        /**
         * Processes elements of this potentially multidimensional array sequentially by depth,
         * appending them into a [builder] and using [processed] as a list of known objects
         * (for prevention of endless recursion).
         */
        @OptIn(ExperimentalUnsignedTypes::class)
        @JvmStatic
        fun Array<*>.appendDeepArray(builder: StringBuilder, processed: ArrayList<Any?>) {
            // For arrays, `in` compares by reference, so only an array already on the current
            // nesting path matches. If a = arrayOf(1, null) and a[1] = a, the output is "[1,
            // [...]]".
            if (this in processed) {
                builder.append("[...]")
                return
            }
            // processed works as a stack of the arrays being printed. It is popped at the end, so
            // the same array appearing twice as siblings, not nested, prints in full both times.
            processed.add(this)
            builder.append('[')
            for (i in indices) {
                if (i != 0) builder.append(", ")
                when (val element = get(i)) {
                    null -> builder.append("null")
                    is Array<*> -> element.appendDeepArray(builder, processed)
                    is ByteArray -> builder.append(element.contentToString())
                    is ShortArray -> builder.append(element.contentToString())
                    is IntArray -> builder.append(element.contentToString())
                    is LongArray -> builder.append(element.contentToString())
                    is FloatArray -> builder.append(element.contentToString())
                    is DoubleArray -> builder.append(element.contentToString())
                    is CharArray -> builder.append(element.contentToString())
                    is BooleanArray -> builder.append(element.contentToString())
                    is UByteArray -> builder.append(element.joinToString(", ", "[", "]"))
                    is UShortArray -> builder.append(element.joinToString(", ", "[", "]"))
                    is UIntArray -> builder.append(element.joinToString(", ", "[", "]"))
                    is ULongArray -> builder.append(element.joinToString(", ", "[", "]"))
                    else -> builder.append(element.toString())
                }
            }
            builder.append(']')
            processed.removeAt(processed.lastIndex)
        }

        @JvmStatic
        fun <T : Any> KClass<T>.getJavaClass(): Class<T> = java

        /**
         * Returns the Java class of this Kotlin class, mapped to its wrapper type
         * if this class represents a primitive type.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : Any> KClass<T>.getWrapperClass(): Class<T> {
            val jClass = java
            // Only primitive classes such as Int::class.java, which is int, are remapped, here to
            // java.lang.Integer; "void" becomes java.lang.Void.
            if (!jClass.isPrimitive) return jClass
            return when (jClass.name) {
                "double" -> Double::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "void" -> Void::class.java
                "boolean" -> Boolean::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "short" -> Short::class.javaObjectType
                else -> jClass
            } as Class<T>
        }

        /**
         * Returns the last element when iterating over the progression with these [start] and [end]
         * elements and given [step]. If these arguments stand for a degenerate progression, returns [end].
         *
         * Throws if [step] is zero.
         */
        @JvmStatic
        fun getProgressionLastElement(start: Int, end: Int, step: Int): Int =
            when {
                // For start=1, end=10, step=4, progressionModulo(10, 1, 4) is 1, so the result is
                // 9, the last of 1, 5, 9.
                step > 0 -> if (start >= end)
                    end
                else
                    end - progressionModulo(end, start, step)
                // For start=10, end=1, step=-4, progressionModulo(10, 1, 4) is 1, so the result is
                // 2, the last of 10, 6, 2.
                step < 0 -> if (start <= end)
                    end
                else
                    end + progressionModulo(start, end, -step)
                else -> throw IllegalArgumentException("Step is zero.")
            }

        /**
         * Returns the difference of [a] and [b] modulo [c] as a non-negative value.
         */
        private fun progressionModulo(a: Int, b: Int, c: Int): Int {
            // Each operand is first brought into 0 until c, so the subtraction stays within (-c,
            // c) and can't overflow for extreme Int values. For a=-7, b=2, c=3, aMod becomes 2 and
            // bMod is 2, so the result is 0, matching -9 mod 3.
            val aMod = a % c
            val bMod = b % c
            val mod = ((if (aMod < 0) aMod + c else aMod) - (if (bMod < 0) bMod + c else bMod)) % c
            // The difference of the reduced values can be negative: 0 - 2 with c=3 gives -2, which
            // becomes 1.
            return if (mod < 0) mod + c else mod
        }

        // Date Formatting
        @JvmStatic
        fun createDateFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            // The patterns are fixed and use Locale.US whatever the device locale is. For example,
            // (MEDIUM, SHORT) gives "MMM d, yyyy h:mm a".
            val datePart = when (dateStyle) {
                DateFormat.FULL -> "EEEE, MMMM d, yyyy"
                DateFormat.LONG -> "MMMM d, yyyy"
                DateFormat.MEDIUM -> "MMM d, yyyy"
                DateFormat.SHORT -> "M/d/yy"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
            }

            val timePart = when (timeStyle) {
                // FULL and LONG time styles share one pattern, and only these two include the
                // zone.
                DateFormat.FULL, DateFormat.LONG -> "h:mm:ss a z"
                DateFormat.MEDIUM -> "h:mm:ss a"
                DateFormat.SHORT -> "h:mm a"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
            }

            return SimpleDateFormat("$datePart $timePart", Locale.US)
        }

        @JvmStatic
        fun jsonArrayToString(json: JSONArray): String {
            // The two AdHelper formatters take the constant 1 in different positions: after the
            // array here, before the object below.
            return AdHelper.formatJsonArray(json, 1)
        }

        @JvmStatic
        fun JSONObject.jsonObjectToString(): String {
            return AdHelper.formatJsonObject(1, this)
        }

        @JvmStatic
        fun getSystemPropertyLong(defaultValue: Long, minValue: Long, maxValue: Long, key: String): Long {
            // A SecurityException while reading is handled like an unset property, so the default
            // is returned.
            val value: String? = try {
                System.getProperty(key)
            } catch (e: SecurityException) {
                null
            }
            // A set but non-numeric value throws, and so does a number outside minValue..maxValue;
            // "0" with the Int default minimum of 1 throws. The defaultValue itself is never
            // range-checked.
            return if (value != null) {
                value.toLongOrNull()?.also {
                    // For getSystemPropertyInt the bounds come from Int values, so a value that
                    // passes this check keeps its value through the final toInt().
                    if (it !in minValue..maxValue) {
                        throw IllegalStateException("System property '$key' should be in range $minValue..$maxValue, but is '$it'")
                    }
                } ?: throw IllegalStateException("System property '$key' has unrecognized value '$value'")
            } else {
                defaultValue
            }
        }

        /**
         * Returns a system property value or the [defaultValue].
         *
         * The optional [minValue] and [maxValue] parameters define an acceptable range of the parsed number. An
         * [IllegalStateException] is thrown if the value can't be parsed or is outside of the acceptable range.
         */
        @JvmStatic
        fun getSystemPropertyInt(key: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE): Int =
            getSystemPropertyLong(defaultValue.toLong(), minValue.toLong(), maxValue.toLong(), key).toInt()
    }
}
