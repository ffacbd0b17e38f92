package app.licenseplate

object LicensePlatePatterns {

    /**
     * Order matters because format uses the first match. The second dash index counts the first
     * dash already inserted. For example, "AB1234" with 2 and 5 becomes "AB-1234" and then
     * "AB-12-34".
     */
    val PATTERNS = listOf(
        RegexHolder(Regex("[a-zA-Z]{2}\\d{2}\\d{2}"), 2, 5),  // XXNNNN -> XX-NN-NN
        RegexHolder(Regex("\\d{2}\\d{2}[a-zA-Z]{2}"), 2, 5),  // NNNNXX -> NN-NN-XX
        RegexHolder(Regex("\\d{2}[a-zA-Z]{2}\\d{2}"), 2, 5),  // NNXXNN -> NN-XX-NN
        RegexHolder(Regex("[a-zA-Z]{2}\\d{2}[a-zA-Z]{2}"), 2, 5), // XXNNXX -> XX-NN-XX
        RegexHolder(Regex("[a-zA-Z]{2}[a-zA-Z]{2}\\d{2}"), 2, 5), // XXXXNN -> XX-XX-NN
        RegexHolder(Regex("\\d{2}[a-zA-Z]{2}[a-zA-Z]{2}"), 2, 5), // NNXXXX -> NN-XX-XX
        RegexHolder(Regex("\\d{2}[a-zA-Z]{3}\\d"), 2, 6),     // NNXXXN -> NN-XXX-N
        RegexHolder(Regex("\\d[a-zA-Z]{3}\\d{2}"), 1, 5),     // NXXXNN -> N-XXX-NN
        RegexHolder(Regex("[a-zA-Z]{2}\\d{3}[a-zA-Z]"), 2, 6),// XXNNNX -> XX-NNN-X
        RegexHolder(Regex("[a-zA-Z]\\d{3}[a-zA-Z]{2}"), 1, 5),// XNNNXX -> X-NNN-XX
        RegexHolder(Regex("[a-zA-Z]{3}\\d{2}[a-zA-Z]"), 3, 6),// XXXNNX -> XXX-NN-X
        RegexHolder(Regex("[a-zA-Z]\\d{2}[a-zA-Z]{3}"), 1, 4),// XNNXXX -> X-NN-XXX
        RegexHolder(Regex("\\d[a-zA-Z]{2}\\d{3}"), 1, 4),     // NXXNNN -> N-XX-NNN
        RegexHolder(Regex("\\d{3}[a-zA-Z]{2}\\d"), 3, 6)      // NNNXXN -> NNN-XX-N
    )

    /**
     * The whole string must match, so input that already has dashes or spaces matches no pattern.
     */
    fun matches(input: String): Boolean = PATTERNS.any { it.regex.matches(input) }

    /** [matches] under the name the add-vehicle input uses. */
    fun isValid(input: String): Boolean = matches(input)

    /** [matches] under the name the connect-product input uses; no plate matches nothing. */
    fun matchesPattern(input: String?): Boolean = input != null && matches(input)

    /**
     * Returns the input with dashes inserted and true if it matches one of the known
     * license plate patterns, or the unchanged input and false otherwise.
     */
    fun format(input: String): Pair<String, Boolean> {
        // With no match, the input is returned unchanged together with false.
        val holder = PATTERNS.firstOrNull { it.regex.matches(input) } ?: return input to false
        val builder = StringBuilder(input)
        // Letters keep the case they were typed in; nothing is uppercased.
        builder.insert(holder.firstDashIndex, '-')
        builder.insert(holder.secondDashIndex, '-')
        return builder.toString() to true
    }
}
