package expressions

/**
 * Resolves the expressions of a view's properties (filters, tab styles).
 */
interface ExpressionResolver
