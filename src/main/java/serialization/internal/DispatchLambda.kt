/*
 * Packs many unrelated one-argument functions into one class, with id choosing the body:
 * serializer lookup, reading a held value, navigation pop-up options, JSON descriptor elements,
 * JSON entry text, mapping of two kinds of failures, drawing a circle, stepping SQLite statements
 * and installing HTTP transformers. Some bodies create another DispatchLambda with a different id
 * and hand it to a library builder, so case 2 depends on case 3, and cases 8 and 9 depend on cases
 * 10 and 11. Every body casts its argument, so a value of the wrong type for an id throws
 * ClassCastException. Bodies that only act return Unit, and ids outside 0 to 18 return a new empty
 * LinkedHashMap.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package serialization.internal

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.sqlite.SQLiteStatement
import app.auth.EmailDuplicateError
import app.auth.EmailNotEmailError
import app.auth.PasswordError
import app.device.NavRoutes
import app.error.ErrorListException
import app.error.FieldError
import app.error.code
import app.error.errors
import app.error.MkbException
import app.model.ValueHolder
import app.navigation.AuthScreenDestination
import app.service.ServiceContentError
import app.theme.AppColors
import app.coroutines4.HttpClient
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.statement.HttpResponsePipeline
import json.DeferredDescriptor
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.printQuoted
import kotlinx.serialization.serializerOrNull
import transformers.ResponseParseInterceptor
import transformers.TransformerInterceptor

/**
 * One-argument function object; [id] selects which of the bodies below runs.
 */
@OptIn(InternalSerializationApi::class)
public class DispatchLambda(public val id: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (id) {
            0 -> {
                // Nullable serializer for a class, falling back to a polymorphic one for interfaces.
                val clazz = value as KClass<Any>
                (clazz.serializerOrNull() ?: if (clazz.isInterface()) PolymorphicSerializer(clazz) else null)?.nullable
            }
            1 -> (value as ValueHolder).value
            // Pops back to the onboarding route, and case 3 makes the pop inclusive, so the
            // onboarding entry is removed as well.
            2 -> {
                (value as NavOptionsBuilder).popUpTo(
                    AuthScreenDestination.ONBOARDING.route,
                    DispatchLambda(3) as PopUpToBuilder.() -> Unit
                )
                Unit
            }
            3 -> {
                (value as PopUpToBuilder).inclusive = true
                Unit
            }
            4 -> {
                // Elements of the JSON element descriptor.
                val builder = value as ClassSerialDescriptorBuilder
                // Elements get indices 0 to 4 in the order they are added here, so reordering
                // these lines changes the descriptor's element indices.
                builder.element("JsonPrimitive", DeferredDescriptor(io.ktor.client.plugins.auth.d_2(5)))
                builder.element("JsonNull", DeferredDescriptor(io.ktor.client.plugins.auth.d_2(6)))
                builder.element("JsonLiteral", DeferredDescriptor(io.ktor.client.plugins.auth.d_2(7)))
                builder.element("JsonObject", DeferredDescriptor(io.ktor.client.plugins.auth.d_2(8)))
                builder.element("JsonArray", DeferredDescriptor(io.ktor.client.plugins.auth.d_2(9)))
                Unit
            }
            5 -> {
                // Renders one JSON object entry as "key":value.
                val entry = value as Map.Entry<*, *>
                val key = entry.key as String
                val element = entry.value as JsonElement
                val builder = StringBuilder()
                // printQuoted writes the key in quotes with escaping, and the element's own string
                // form follows the colon: key a with value 1 gives "a":1.
                builder.printQuoted(key)
                builder.append(':').append(element).toString()
            }
            6 -> {
                // Maps field errors of a failed sign-up to specific errors.
                val mkbException = value as MkbException
                var result: Exception = mkbException
                // When the exception has no error list, result stays the original exception.
                val fieldErrors = mkbException.errors?.filterIsInstance<FieldError>()
                if (fieldErrors != null) {
                    val codes = fieldErrors.map { it.code }
                    val fields = fieldErrors.map { it.field }
                    // The checks are independent, so one failure can yield up to three errors in
                    // this order. For example, codes [email_duplicate] plus a password field give
                    // [EmailDuplicateError, PasswordError].
                    val errors = ArrayList<Any>()
                    if (codes.contains("email_not_email")) {
                        errors.add(EmailNotEmailError)
                    }
                    if (codes.contains("email_duplicate")) {
                        errors.add(EmailDuplicateError)
                    }
                    if (fields.contains("password")) {
                        errors.add(PasswordError)
                    }
                    // If no code or field matched, the original exception is returned unchanged.
                    if (!errors.isEmpty()) {
                        result = ErrorListException(errors)
                    }
                }
                result
            }
            7 -> {
                (value as DrawScope).drawCircle(AppColors.LilacBlue)
                Unit
            }
            8 -> {
                (value as NavOptionsBuilder).popUpTo(
                    NavRoutes.SETTINGS,
                    DispatchLambda(10) as PopUpToBuilder.() -> Unit
                )
                Unit
            }
            9 -> {
                (value as NavOptionsBuilder).popUpTo(
                    NavRoutes.SETTINGS,
                    DispatchLambda(11) as PopUpToBuilder.() -> Unit
                )
                Unit
            }
            10 -> {
                (value as PopUpToBuilder).inclusive = true
                Unit
            }
            11 -> {
                (value as PopUpToBuilder).inclusive = true
                Unit
            }
            12 -> (value as SQLiteStatement).step()
            13 -> {
                // Reads the first column of every row as an int.
                val statement = value as SQLiteStatement
                // Steps until the statement reports no more rows. Long.toInt keeps only the low 32
                // bits, so values outside the Int range wrap.
                buildList {
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            14 -> Unit
            15 -> {
                // A field error on "content" becomes a content error.
                val mkbException = value as MkbException
                var result: Exception = mkbException
                val fieldErrors = mkbException.errors?.filterIsInstance<FieldError>()
                if (fieldErrors != null) {
                    // A field error on any other field, or an empty list, leaves the original
                    // exception as the result.
                    result = if (fieldErrors.any { it.field == "content" }) ServiceContentError else mkbException
                }
                result
            }
            16 -> {
                // Installs the default request and response transformers.
                val client = value as HttpClient
                // One transformer is registered at the request Render phase. Two interceptors
                // follow at the response Parse phase, in the order Ktor runs them within that
                // phase: the parse interceptor first, then the transformer.
                client.requestPipeline.intercept(HttpRequestPipeline.Render, TransformerInterceptor(3, null, 0))
                client.responsePipeline.intercept(HttpResponsePipeline.Parse, ResponseParseInterceptor(client, null))
                client.responsePipeline.intercept(HttpResponsePipeline.Parse, TransformerInterceptor(3, null, 1))
                Unit
            }
            17 -> Unit
            18 -> Unit
            else -> LinkedHashMap<Any?, Any?>()
        }
    }
}
