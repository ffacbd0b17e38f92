/*
 * A two-argument callback that takes a Composer and a number, then forwards its three stored
 * objects to one composable function chosen by kind, returning Unit. Each branch casts the stored
 * objects back to the types it expects, so target, argument and extra must match the kind. Kind 0
 * feeds StateScreenContent, 1 feeds X0_2.f, 2 feeds g4_2.j, 3 feeds CountryButtonRow, and 4 or any
 * other value feeds AchievementListItem. The last integer of each call comes from b_2.A, given
 * either flags with its lowest bit set or a fixed constant, depending on the branch.
 */
package app.flow;

import kotlin.jvm.functions.Function1;

import X.J3;
import X.X0_2;
import X.g4_2;
import X.j0_2;
import X.j4;

import a0.b_2;

import androidx.compose.runtime.Composer;

import app.fuel.compose.SharedUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import account.model.Achievement;

import app.ui.AbstractValueDecoder;

import app.util3.AppUtils;

import data.fueling.Region;

import data.Repository;

import androidx.compose.ui.Modifier;

public final class DispatchLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;
    public final int flags;

    /**
     * Generic form: the caller supplies kind directly, so the object types must fit the branch
     * that kind selects.
     */
    public DispatchLambda(Object target, Object argument, Object extra, int flags, int kind){
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
        this.flags = flags;
    }


    /**
     * Fixes kind 2; the trailing i2 is not stored.
     */
    public DispatchLambda(j4 target, Modifier argument, J3 extra, int flags, int i2){
        this.kind = 2;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * Fixes kind 1 and takes flags in second place; i2 is dropped.
     */
    public DispatchLambda(Modifier target, int flags, Function1 argument, j0_2 extra, int i2){
        this.kind = 1;
        this.target = target;
        this.flags = flags;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Fixes kind 4; here flags is the last parameter, and it is later passed to
     * AchievementListItem as its own trailing argument rather than through b_2.A.
     */
    public DispatchLambda(Achievement target, Modifier argument, Function0 extra, int i2, int flags){
        this.kind = 4;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object option){
        Composer composer = (Composer) value;
        switch (this.kind){
            case 0:
                ((Number)option).intValue();
                int idx = b_2.A(this.flags | 1);
                SharedUtils.StateScreenContent((FuelingLocationPriceDTOCompanion)this.target, (String)this.argument, (Repository)this.extra, composer, idx);
                return Unit.INSTANCE;
            case 1:
                ((Number)option).intValue();
                int idx2 = b_2.A(7);
                X0_2.f((Modifier)this.target, this.flags, (Function1)this.argument, (j0_2)this.extra, composer, idx2);
                return Unit.INSTANCE;
            case 2:
                ((Number)option).intValue();
                int idx3 = b_2.A(49);
                g4_2.j((j4)this.target, (Modifier)this.argument, (J3)this.extra, this.flags, composer, idx3);
                return Unit.INSTANCE;
            case 3:
                ((Number)option).intValue();
                int idx4 = b_2.A(this.flags | 1);
                AppUtils.CountryButtonRow((Modifier)this.target, (Region)this.argument, (Function0)this.extra, composer, idx4);
                return Unit.INSTANCE;
            default:
                ((Number)option).intValue();
                int idx5 = b_2.A(1);
                AbstractValueDecoder.AchievementListItem((Achievement)this.target, (Modifier)this.argument, (Function0)this.extra, composer, idx5, this.flags);
                return Unit.INSTANCE;
        }
    }
}
