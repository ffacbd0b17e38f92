/*
 * A two-argument callback taking a Composer and a number. It draws the stored owner, label and
 * repository as ViewModelStateScreenPreview when kind is 0, or as ViewModelStateScreen for any
 * other kind, and passes b_2.A(1) as the last argument in both cases.
 */
package app.flow;

import a0.b_2;

import androidx.compose.runtime.Composer;

import app.fuel.compose.SharedUtils;

import data.Repository;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamsLambda implements Function2 {
    public final int kind;
    public final FuelingLocationPriceDTOCompanion owner;
    public final String label;
    public final Repository state;

    /**
     * The int i is accepted but not stored; only kind affects which screen is drawn.
     */
    public ParamsLambda(FuelingLocationPriceDTOCompanion owner, String label, Repository state, int i, int kind){
        this.kind = kind;
        this.owner = owner;
        this.label = label;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value, Object option){
        Composer composer = (Composer) value;
        switch (this.kind){
            case 0:
                ((Number)option).intValue();
                int idx = b_2.A(1);
                SharedUtils.ViewModelStateScreenPreview(owner, label, state, composer, idx);
                return Unit.INSTANCE;
            default:
                ((Number)option).intValue();
                int idx2 = b_2.A(1);
                SharedUtils.ViewModelStateScreen(owner, label, state, composer, idx2);
                return Unit.INSTANCE;
        }
    }
}
