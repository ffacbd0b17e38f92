/*
 * Produces one of many default values, chosen by the kind given to the constructor. The results
 * include list and enum serializers, empty collections, mutable state holders, theme singletons
 * and reflective SQLite method handles. The kind is fixed when the object is built, and each
 * invoke call switches on it. A branch that uses new creates a fresh object on every call, so two
 * calls never hand back the same collection or serializer.
 */
package app.datastore.model;

import app.functions.ZeroArgFunction;

import app.dto.LocationDTOCompanion;

import app.zalrivan.EVConnectorSummarySerializer;
import app.zalrivan.TariffElementDTOSerializer;
import app.zalrivan.TariffDTOSerializer;

import app.core2.ColorSchemes;
import app.core2.SurfaceDefaults;
import app.core2.ContentDefaults;
import app.core2.ShapeDefaults;
import app.core2.BarScrollState;
import app.core2.ThemeDefaults;
import app.core2.LocalProviders;

import app.config.ConfigBuilder;
import app.config.Configuration;

import androidx.compose.runtime.ProvidableCompositionLocal;
import app.runtime.StateFactory;

import app.text.TextValue;

import app.base.LazyRef;
import app.base.UnitValue;

import app.sqlite.SqliteReflection;

import app.entries.EntrySerializer;
import app.records.RecordSerializer;

import app.layout.ComponentSpec;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.network.error.ValidationErrorDTOSerializer;

import app.feedback2.FeedbackSubject;
import app.feedback2.FeedbackCategory;
import app.location.ChargerType;
import app.gclog.model.LogSeverity;
import app.actions.ActionKind;

import serialization.support.CollectionSerializer;
import serialization.support.SerializerUtils;

public final class DefaultValueFactory implements ZeroArgFunction {
    /**
     * Selects the branch taken by invoke. Kind 28 returns 0.0f, and any other value outside 0 to
     * 28, negatives included, returns 1.0f.
     */
    public final int kind;

    public DefaultValueFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new CollectionSerializer(LocalServiceConfigSerializer.INSTANCE, 0);
            case 1:
                ConfigBuilder builder = new ConfigBuilder();
                return new Configuration(builder);
            case 2:
                return UnitValue.INSTANCE;
            case 3:
                Method method;
                try {
                    // getThreadSession is looked up among the declared methods and made
                    // accessible. Any Throwable, such as NoSuchMethodException or a refused access
                    // change, leaves the result null instead of propagating.
                    method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    method.setAccessible(true);
                } catch (Throwable th) {
                    method = null;
                }
                return method;
            case 4:
                Method method2;
                Class<?> returnType;
                try {
                    // Reuses the lazily resolved thread-session method; getValue resolves it on
                    // first use. If that method is null or has no return type, the result is null.
                    // Otherwise beginTransaction is looked up on the class the method returns,
                    // with parameters int, SQLiteTransactionListener, int and CancellationSignal
                    // in that order; any failure also gives null.
                    method2 = (Method) ((LazyRef) SqliteReflection.threadSessionMethod).getValue();
                    if (method2 != null && (returnType = method2.getReturnType()) != null) {
                        method2 = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                    } else {
                        method2 = null;
                    }
                } catch (Throwable th2) {
                    method2 = null;
                }
                return method2;
            case 5:
                return new LinkedHashMap();
            case 6:
                // Kinds 6 and 7 both yield a new, empty ArrayList.
                return new ArrayList();
            case 7:
                return new ArrayList();
            case 8:
                return new CollectionSerializer(EntrySerializer.INSTANCE, 0);
            case 9:
                return new CollectionSerializer(RecordSerializer.INSTANCE, 0);
            case 10:
                return SerializerUtils.enumSerializer("nl.qualadex.one.domain.models.feedback.FeedbackSubject", FeedbackSubject.values());
            case 11:
                return SerializerUtils.enumSerializer("nl.qualadex.one.domain.models.feedback.FeedbackType", FeedbackCategory.values());
            case 12:
                // Returns the count of ActionKind values in ALL, boxed as an Integer, and not the
                // array itself.
                return ActionKind.ALL.toArray(new ActionKind[0]).length;
            case 13:
                return new CollectionSerializer(EVConnectorSummarySerializer.instance, 0);
            case 14:
                return new CollectionSerializer(TariffDTOSerializer.INSTANCE, 0);
            case 15:
                return new CollectionSerializer(TariffElementDTOSerializer.INSTANCE, 0);
            case 16:
                return SerializerUtils.enumSerializer("nl.qualadex.one.domain.models.location.SaveableLocationType", ChargerType.values());
            case 17:
                return SerializerUtils.enumSerializer("nl.evtavo.gcloggingclient.data.googlecloudlogging.models.GcLogSeverity", LogSeverity.values());
            case 18:
                return new ComponentSpec(new LocationDTOCompanion(4), new LocationDTOCompanion(5), null, null, 28);
            case 19:
                return new CollectionSerializer(ValidationErrorDTOSerializer.INSTANCE, 0);
            case 20:
                float f = ThemeDefaults.baseSize;
                return SurfaceDefaults.INSTANCE;
            case 21:
                return new BarScrollState(-3.4028235E38f, 0.0f, 0.0f);
            case 22:
                ProvidableCompositionLocal contentProvider = LocalProviders.provider;
                return ContentDefaults.INSTANCE;
            case 23:
                ProvidableCompositionLocal shapeProvider = LocalProviders.provider;
                return ShapeDefaults.INSTANCE;
            case 24:
                return ColorSchemes.create(0L, 0L, -1);
            case 25:
                ProvidableCompositionLocal colorLocal = ColorSchemes.LOCAL;
                return Boolean.TRUE;
            case 26:
                // Kinds 26 and 27 each create a new mutable state holder: one wraps a TextValue
                // and the other starts at false.
                return StateFactory.mutableState(new TextValue(null, 7, 0L));
            case 27:
                return StateFactory.mutableState(Boolean.FALSE);
            case 28:
                return Float.valueOf(0.0f);
            default:
                return Float.valueOf(1.0f);
        }
    }
}
