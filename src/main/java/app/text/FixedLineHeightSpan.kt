/*
 * Forces lines covered by the span to a fixed height and adds top padding on the line where the
 * span begins. chooseHeight runs once per line; the first line inside the span saves the
 * unmodified metrics, and later lines restore them until a line containing a newline clears the
 * active flag.
 */
package app.text

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan
import androidx.annotation.Px
import kotlin.math.roundToInt

/**
 * [LineHeightSpan] с фиксированной высотой строки и отступом сверху.
 */
class FixedLineHeightSpan(
    @Px val topPadding: Int,
    @Px val lineHeight: Int
) : LineHeightSpan {

    var savedAscent = -1
    var savedDescent = -1
    var savedTop = -1
    var active = false

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        lineTop: Int,
        lineBottom: Int,
        fm: Paint.FontMetricsInt
    ) {
        val spanned = text as? Spanned ?: return
        val startSpan = spanned.getSpanStart(this)
        val endSpan = spanned.getSpanEnd(this)
        if (active) {
            // Если уже внутри спана
            fm.ascent = savedAscent
            fm.descent = savedDescent
            fm.top = savedTop
        } else if (start >= startSpan) {
            active = true

            savedAscent = fm.ascent
            savedDescent = fm.descent
            savedTop = fm.top
        }

        if (start >= startSpan && end <= endSpan && lineHeight > 0) {
            val diff = fm.descent - fm.ascent

            if (diff >= 0) {
                // Example: ascent -20, descent 5 and lineHeight 50 give diff 25 and scale 2, so
                // descent becomes 10 and ascent -40, making the line exactly 50 px with the same
                // baseline proportion.
                val scaleFactor = lineHeight * 1f / diff
                val newFontHeight = (scaleFactor * fm.descent).roundToInt()

                fm.descent = newFontHeight
                fm.ascent = newFontHeight - lineHeight
            }
        }

        // Padding goes only on the line that contains the span start.
        if (start <= startSpan && startSpan <= end) {
            if (topPadding > 0) {
                fm.ascent -= topPadding
                fm.top -= topPadding
            }
        }

        val lineText = text.subSequence(start, end)

        if (lineText.toString().contains("\n")) {
            active = false
        }
    }
}
