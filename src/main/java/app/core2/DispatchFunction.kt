/*
 * Acts as one function object whose behavior is chosen by the integer kind given at construction,
 * with captured holding the single value that branch needs. Each invoke casts both its argument
 * and captured to the types its branch expects, so a mismatched pair fails with ClassCastException
 * only when called. Branches cover path scaling and drawing, lazy list content for notifications,
 * products, vehicles and parking, equality predicates, serial descriptor building, string
 * rendering of self-containing collections, database statement binding and plugin installation.
 * Any kind not listed falls to the last branch, which closes a client channel when given a
 * throwable.
 */
package app.core2

import animation.ScaleHolder
import animation.StateRef
import app.auth2.AuthViewModel
import app.charging.ui.ProxyListCallback
import app.compose.action.ScreenLambda
import app.coroutines4.PluginHost
import app.inbox.database.DatabaseQueryTask
import app.onboarding.OnboardingAuthenticationUiState
import app.onboarding.RegistrationViewModel
import app.parking4.ParkingTransaction
import app.products.ProductsScreenItems
import app.products.ProductsViewModel
import app.tasks2.TaskRunner
import app.theme.AppColors
import app.vehicles.VehicleSection
import app.vehicles.VehiclesViewModel
import attributes.AttributeMap
import builders.createSerialDescriptor
import account.model.Product
import containers.SelfMap
import content.KeyedContent
import database.CacheIndex
import database.DatabaseBuilder
import database.DatabaseConfig
import database.StatementBinderImpl
import descriptors.DescriptorInfo
import descriptors.SerialDescriptorBuilder
import descriptors.SerialKinds
import disposal.DisposableResult
import drawing.Canvas2
import effects.EffectScope
import feedback.FeedbackComposableLambda
import graphics.Color2
import graphics.PathBuilder
import itemlists.ItemsBlock
import lists.LazyScope
import app.location.LocationProduct
import navigation.DetailTarget
import navigation.ListTarget
import navigation.NavHandler
import navigation.NavRecord
import navigation.NavTarget
import persistence.DatabaseHolder
import plugins.AuthPluginKeys
import plugins.PluginEntry
import prefs.PreferencesEditor
import results.OperationResult
import results.SuccessResult
import routing.RouteMatch
import routing.RouteMode
import serialization.internal.BaseTypeSerializer
import serialization.internal.DispatchLambda
import serializers.StringDescriptor
import serializers.TripleEncoder
import statements.StatementBinder
import statements.StatementHandle
import storage.DatabaseConnection
import transfers.CancelFlagHolder
import transport.ClientChannel
import re.notifica.inbox.models.NotificareInboxItem
import re.notifica.models.NotificareNotification
import java.io.IOException

class DispatchFunction(private val kind: Int, private val captured: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Scale is the ratio of scaled to base extent at the current state value, so extents 6 and
        // 3 give scale 2; a zero base extent yields scale 1 instead of a division by zero.
        0 -> { val s = p1 as PathBuilder; val f = ((captured as StateRef).current() as Number).toFloat(); val l = ScaleGeometry.scaledExtent(s, f); val sp = ScaleGeometry.baseExtent(s, f); s.setScale(if (sp == 0f) 1f else l / sp); s.setOrigin(ScaleGeometry.origin); Unit }
        // Shows the captured dialog when the effect runs and hands it back wrapped in a
        // DisposableResult.
        1 -> { val dismissable = p1 as EffectScope; (captured as ShownDialog).show(); DisposableResult(5, captured) }
        // Fills in the captured handler only for list or detail targets that have none; a target
        // that already has a handler, or is another kind, comes back as the same record, so an
        // existing handler is never replaced.
        2 -> { val e = p1 as NavRecord; val d = e.target as NavTarget; val h = captured as NavHandler; if (d is ListTarget && d.handler == null) e.copy(target = ListTarget(d.route, h, d.arguments)) else if (d is DetailTarget && d.handler == null) e.copy(target = DetailTarget(d.route, h, d.arguments)) else e }
        // Copies the holder's current progress value into the builder as its fraction.
        3 -> { val b = p1 as PathBuilder; b.setFraction(((captured as ScaleHolder).progress.value as Number).toFloat()); Unit }
        // Predicate matching locations by equals against the captured one.
        4 -> { val l = p1 as LocationProduct; l == captured as LocationProduct }
        // Emits a single keyed item whose content is built from the captured notification.
        5 -> { val l = p1 as LazyScope; val item2 = captured as NotificareNotification; LazyScope.item(l, KeyedContent(-1937279275, ScreenLambda(13, item2), true)); Unit }
        // The captured item's boolean picks the accent color over the subdued one for the fill.
        6 -> { val d = p1 as Canvas2; val c = if ((captured as NotificareInboxItem).d) Color2.accent else AppColors.subdued; d.fill(c); Unit }
        // The throwable is not inspected; any failure just runs the captured task.
        7 -> { val t = p1 as Throwable; (captured as TaskRunner).invoke(); Unit }
        // An IOException only sets the cancelled flag on the captured holder.
        8 -> { val t = p1 as IOException; (captured as CancelFlagHolder).cancelled = true; Unit }
        // The header is always emitted first, followed by either one keyed block spanning every
        // product or a single empty-state item when the list is empty.
        9 -> { val l = p1 as LazyScope; LazyScope.item(l, ProductsScreenItems.header); val vm = captured as ProductsViewModel; when { vm.state.items.isNotEmpty() -> { val products = vm.state.items; val keyFn = KeyFactory(23); val size = products.size; val blk = ItemsBlock(22, keyFn, products); val type1 = ProxyListCallback(products, 12); val body = FeedbackComposableLambda(3, products, vm); l.items(size, blk, type1, KeyedContent(-632812321, body, true)) } else -> LazyScope.item(l, ProductsScreenItems.empty) }; Unit }
        // Products match on id alone, so two products with the same id but different other fields
        // count as equal.
        10 -> { val p = p1 as Product; val t = captured as Product; p.id == t.id }
        // Only a success result changes state: its value becomes the email and all three error
        // flags are cleared; any other result leaves the login state untouched.
        11 -> { val result = p1 as OperationResult; when (result) { is SuccessResult -> { val v = (captured as AuthViewModel).loginComponentViewModel; v.state = v.state.copy(email = result.value as String, showEmailEmptyError = false, showEmailInvalidError = false, showPasswordInvalidError = false) } }; Unit }
        // A null mode renders as the wildcard "*"; otherwise the type text gets an "in " or "out "
        // prefix by mode, so OUT with type T gives "out T" and PLAIN gives just "T".
        12 -> { val m = p1 as RouteMatch; val rt = m.mode; if (rt == null) "*" else { val r = m.type; val p = r?.a(true) ?: r.toString(); when (rt) { RouteMode.PLAIN -> p; RouteMode.IN -> "in ".plus(p); RouteMode.OUT -> "out ".plus(p) } } }
        // Describes a polymorphic pair: a string "type" element and a "value" element whose serial
        // name wraps the base class name in kotlinx.serialization.Polymorphic<...>.
        13 -> { val sd = p1 as SerialDescriptorBuilder; sd.element("type", StringDescriptor.descriptor); sd.element("value", createSerialDescriptor("kotlinx.serialization.Polymorphic<" + ((captured as BaseTypeSerializer).baseClass as kotlin.jvm.internal.f_2).h() + ">", SerialKinds.valueKind, arrayOf<DescriptorInfo>())); Unit }
        // When both groups and saved are empty only the two placeholder items appear; otherwise
        // each group gets a header item followed by one item per listing, and the saved section is
        // appended only when saved is non-empty.
        14 -> { val q = p1 as LazyScope; val vm = captured as VehiclesViewModel; if (vm.state.groups.isEmpty() && vm.state.saved.isEmpty()) { LazyScope.item(q, VehicleSection.emptyTitle); LazyScope.item(q, VehicleSection.emptyHint) } else { for (entry in vm.state.groups.entries) { LazyScope.item(q, KeyedContent(924615351, ScreenLambda(19, entry), true)); for (listing in entry.value) { LazyScope.item(q, KeyedContent(-315666868, ScreenLambda(20, listing), true)) } }; if (vm.state.saved.isNotEmpty()) { LazyScope.item(q, VehicleSection.savedHeader); val saved = vm.state.saved; val savedKey = DispatchLambda(1); val size = saved.size; val savedBlk = ItemsBlock(26, savedKey, saved); val savedType1 = ProxyListCallback(saved, 13); val savedBody = FeedbackComposableLambda(4, saved, vm); q.items(size, savedBlk, savedType1, KeyedContent(-632812321, savedBody, true)) } }; Unit }
        // Writes the shown flag before switching the page state; apply writes to disk
        // asynchronously, so the flag may not be persisted yet when the state changes.
        15 -> { val vm = captured as RegistrationViewModel; val p = vm.preferences; val edit = p.sharedPreferences.edit() as PreferencesEditor; edit.putBoolean("onboarding_registration_shown", true); edit.apply(); vm.pageContentState.value = OnboardingAuthenticationUiState(true); Unit }
        16 -> { val e = p1 as SerialDescriptorBuilder; Unit }
        // Formats element i as "name: serialName", for example "id: kotlin.Int".
        17 -> { val i = p1 as Int; val sd = captured as DescriptorInfo; sd.elementName(i) + ": " + sd.elementDescriptor(i).serialName() }
        // Builds a three-element descriptor whose elements are named first, second and third in
        // that order.
        18 -> { val sd = p1 as SerialDescriptorBuilder; val s = captured as TripleEncoder; sd.element("first", s.first.descriptor()); sd.element("second", s.second.descriptor()); sd.element("third", s.third.descriptor()); Unit }
        19 -> { val q = p1 as LazyScope; val item2 = captured as ParkingTransaction; LazyScope.item(q, KeyedContent(-595366107, ScreenLambda(22, item2), true)); Unit }
        // The identity check prints a placeholder for a collection that contains itself, so its
        // toString does not recurse forever.
        20 -> { val e = p1 as Any?; if (e === captured) "(this Collection)" else e.toString() }
        // Both key and value get the same identity check against the captured map, producing
        // "key=value" text without recursing into the map itself.
        21 -> { val entry = p1 as Map.Entry<*, *>; val m = captured as SelfMap; val sb = StringBuilder(); val k = entry.key; sb.append(if (k === m) "(this Map)" else k.toString()); sb.append('='); val v = entry.value; sb.append(if (v === m) "(this Map)" else v.toString()).toString() }
        22 -> { val s = p1 as StatementHandle; (captured as DatabaseQueryTask).call() }
        // Stores the opened connection on the captured holder.
        23 -> { val p = p1 as DatabaseConnection; (captured as DatabaseHolder).connection = p; Unit }
        24 -> { val c = p1 as DatabaseConfig; (captured as DatabaseBuilder).build(c) }
        // Wraps the raw binder in StatementBinderImpl and forwards it to another DispatchFunction,
        // whose kind decides how arguments are bound.
        25 -> { val s = p1 as StatementBinder; val impl = StatementBinderImpl(s); (captured as DispatchFunction).invoke(impl); Unit }
        // binds every stored argument (1-based) according to its recorded kind
        26 -> { val block = p1 as StatementBinder; val values = captured as CacheIndex; val size = values.count; if (1 <= size) { var i = 1; while (true) { when (values.kinds[i]) { 1 -> block.bindNull(i); 2 -> block.bindLong(i, values.longs[i]); 3 -> block.bindDouble(i, values.doubles[i]); 4 -> { val s = values.strings[i]; block.bindText(i, s ?: throw IllegalArgumentException("Required value was null.")) }; 5 -> { val b = values.blobs[i]; block.bindBlob(i, b ?: throw IllegalArgumentException("Required value was null.")) } }; if (i == size) break; i++ } }; Unit }
        // Fetches or creates the installed-plugins map, prepares the config from the registered
        // configuration for this plugin key (the !! throws if none was registered), attaches it to
        // the host and records it under the key.
        27 -> { val builder = p1 as PluginHost; val key = AuthPluginKeys.installed; val store = builder.attributes.obtain(key, io.ktor.client.plugins.auth.d_2(13)) as AttributeMap; val install = captured as PluginEntry; val pktArg = builder.config.pluginConfigurations.get(install.key)!!; val cfg = install.prepare(pktArg as (Any?) -> Any?); install.attach(cfg, builder); store.put(install.key, cfg); Unit }
        else -> { val e = p1 as Throwable; (captured as ClientChannel).close(); Unit }
    }

}
