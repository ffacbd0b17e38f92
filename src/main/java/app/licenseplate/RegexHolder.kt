package app.licenseplate

/** A Dutch licence plate's side code: its pattern and where the two dashes go (see [LicensePlatePatterns]). */
data class RegexHolder(val regex: Regex, val firstDashIndex: Int, val secondDashIndex: Int)
