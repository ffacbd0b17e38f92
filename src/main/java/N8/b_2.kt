package N8

import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.util.pipeline.PipelinePhase

/** The phases of Ktor's receive pipeline under their shortened names. */
object b_2 {
    /** The first phase, before the response is handed on. */
    val g: PipelinePhase get() = HttpReceivePipeline.Before
}
