package templates

import android.content.Context
import micraft.zombies.apocalypse.R

/**
 * Words an ISO-8601 billing period (P3D, P1W, P1M, P1Y ...) with the plurals of res/values/billing.xml.
 */
object BillingPeriods {

    private val UNITS = mapOf(
        "Y" to R.plurals.billing_years,
        "M" to R.plurals.billing_months,
        "W" to R.plurals.billing_weeks,
        "D" to R.plurals.billing_days
    )

    fun format(context: Context, billingPeriod: String): String =
        Regex("(\\d+)([YMWD])").findAll(billingPeriod).joinToString(" ") {
            val count = it.groupValues[1].toInt()
            context.resources.getQuantityString(UNITS.getValue(it.groupValues[2]), count, count)
        }
}
