/*
 * Packs several unrelated click and build actions into one callable, with the branch chosen by the
 * kind given at construction. owner and argument are cast to whatever that kind expects, so a
 * mismatch throws ClassCastException. Kind 0, kind 1 and every other kind log an analytics event
 * through the owner's analyticsEventManager, then navigate, and return Unit. Kind 2 builds a
 * result from the owner's entries and a string. Kind 3 maps the alternative names of a serial
 * descriptor's elements under a Json instance.
 */
package app.vehicles

import analytics.AnalyticsEvent
import android.content.Context
import android.content.Intent
import app.destinations.ActivityContext
import app.navigation.SupportScreenDestination
import app.navigation.TransactionScreenDestination
import app.onboarding.OnboardingViewModel
import app.reminders.ReminderWarningHandler
import app.ui3.AnalyticsLogger
import serialization.internal.m_2
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.descriptors.SerialDescriptor
import nl.qualadex.one.presentation.addvehicle.AddVehicleActivity
import pa.d0_2
import pa.x_2
import pa.y_2
import ra.s_2

class ClickAction(
    private val kind: Int,
    private val owner: Any,
    private val argument: Any,
) : () -> Any {

    /**
     * The return type is Any so that one callable can return Unit for the navigation kinds and a
     * built object or map for kinds 2 and 3, which callers must cast.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val obj = owner

                AnalyticsLogger.log(
                    (obj as VehiclesViewModel).analyticsEventManager,
                    AnalyticsEvent.VEHICLES_ADD_VEHICLE_BUTTON,
                )
                val context = argument as Context


                // The event is logged before the launch, so the click is recorded even if starting
                // the activity throws.
                context.startActivity(Intent(context, AddVehicleActivity::class.java))
                return Unit
            }

            1 -> {
                AnalyticsLogger.log(
                    (owner as OnboardingViewModel).analyticsEventManager,
                    AnalyticsEvent.ONBOARDING_REGISTRATION_CREATE_ACCOUNT_BUTTON,
                )
                // Passes the activity context and the onboarding support destination to the helper
                // after logging.
                com.bumptech.glide.d_2.U(argument as ActivityContext, SupportScreenDestination.ON_BOARDING)
                return Unit
            }

            2 -> {
                // Builds a descriptor with one element per enum constant.
                val entries = (owner as y_2<*>).a



                // This holds the entry count, not a sequence. It goes to x_2 together with the
                // argument string.
                val emptySequence = entries.size

                val searchText = argument as String
                val queriers: d0_2 = x_2(searchText, emptySequence)
                for (entry in entries) {
                    // Names are added in the order of the entries array.
                    queriers.k(entry.name, false)
                }
                return queriers
            }

            3 -> {
                // Maps every suggested alternative name to its element index and rejects duplicates.
                val result = LinkedHashMap<String, Int>()


                val json = argument as Json
                val configuration: JsonConfiguration = json.configuration
                val descriptor = owner as SerialDescriptor
                // Runs before any names are read, and its result is not used.
                s_2.p(descriptor, json)
                val elementCount = descriptor.elementsCount
                // Visits every element index. For example, a descriptor with 3 elements checks
                // indexes 0, 1 and 2.
                for (index in 0 until elementCount) {
                    val matching = ArrayList<Any?>()
                    // Only JsonNames annotations on this element are kept; others are ignored.
                    for (annotation in descriptor.getElementAnnotations(index)) {
                        if (annotation is JsonNames) {
                            matching.add(annotation)
                        }
                    }
                    // singleOrNull gives null both when an element has no JsonNames and when it
                    // has more than one, so in either case that element adds no names.
                    val alternativeNames = matching.singleOrNull() as JsonNames?
                    if (alternativeNames != null) {
                        val names = alternativeNames.names
                        for (name in names) {
                            // This label only shapes the error text: enum descriptors say "enum
                            // value" and all others say "property".
                            val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                            // If element 0 lists "a" and element 2 also lists "a", reaching
                            // element 2 throws and names both elements. The same name listed twice
                            // on one element also throws, because the first put already holds it.
                            if (result.containsKey(name)) {
                                throw m_2("The suggested name '" + name + "' for " + entity + " " + descriptor.getElementName(index) + " is already one of the names for " + entity + " " + descriptor.getElementName(result.getValue(name)) + " in " + descriptor)
                            }
                            // No entry is ever overwritten, because any duplicate throws before it
                            // is stored.
                            result[name] = index
                        }
                    }
                }
                // With no alternative names at all, emptyMap() is returned instead of the empty result.
                return if (result.isEmpty()) {
                    emptyMap()
                } else result
            }

            else -> {
                // Handles every kind other than 0 to 3, for example 4 or -1, as the SMS warning
                // button.
                AnalyticsLogger.log(
                    (owner as ReminderWarningHandler).analyticsEventManager,
                    AnalyticsEvent.REMINDERS_WARNING_SMS_BUTTON,
                )
                // Sends the user to the phone number transaction screen after logging.
                com.bumptech.glide.d_2.U(argument as ActivityContext, TransactionScreenDestination.PHONE_NUMBER)
                return Unit
            }
        }
    }
}
