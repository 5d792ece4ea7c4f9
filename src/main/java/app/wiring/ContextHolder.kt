package app.wiring

import android.content.Context

/**
 * Простая обёртка для контекста.
 */
class ContextHolder(val context: Context)
