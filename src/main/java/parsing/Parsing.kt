package parsing

/** The value that a parse fills in; each branch of the search works on its own copy. */
interface ParseOutput {
    fun copy(): Any
}

/** One step of a parser: the new position as an Int, or a [ParseError]. */
fun interface ParseStep {
    fun consume(output: ParseOutput, input: CharSequence, position: Int): Any?
}

/** A parser: its steps in order, then the parsers that may follow it. */
class Parser(val steps: List<ParseStep>, val followedBy: List<Parser>)

/** A branch still to try: the output so far, the parser to run and where it starts. */
class ParserState(val output: ParseOutput, val parser: Parser, val position: Int)

/** A failed step: where, and a message made on demand. */
class ParseError(val position: Int, val message: () -> String)

/** Thrown when no branch consumes the whole input. */
class ParseFailure(message: String) : IllegalArgumentException(message)

/** Orders errors by position, the furthest first. */
class ParseErrorOrder(@Suppress("UNUSED_PARAMETER") kind: Int) : Comparator<ParseError> {
    override fun compare(a: ParseError, b: ParseError): Int = b.position.compareTo(a.position)
}

/** Describes one error of several. */
class ParseErrorText private constructor() : (ParseError) -> CharSequence {
    override fun invoke(error: ParseError): CharSequence = "position ${error.position}: '${error.message()}'"

    companion object {
        @JvmField val INSTANCE = ParseErrorText()
    }
}

/** The message of a parse that ended before the input did. */
class TrailingInputMessage private constructor() : () -> String {
    override fun invoke(): String = "There is more input to consume"

    companion object {
        @JvmField val INSTANCE = TrailingInputMessage()
    }
}
