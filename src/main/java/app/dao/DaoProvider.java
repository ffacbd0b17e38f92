/*
 * Builds a data-access or loader object around the shared LocalDatabase_Impl, picked by the
 * variant. Each invoke call constructs a new object rather than returning a cached one, so a
 * caller that needs one instance must keep the result itself.
 */
package app.dao;

import app.dispatch2.CarwashLocationDao;
import app.dispatch2.ZalriVanDao;
import app.dispatch2.CostIndicationLoader;
import app.dispatch2.FuelingLocationDao;
import app.dispatch2.PointOfSaleMapLoader;
import app.dispatch2.SavedLocationDeleter;
import app.dispatch2.SourceHolder;
import app.functions.ZeroArgFunction;

import nl.qualadex.one.data.local_database.LocalDatabase_Impl;

public final class DaoProvider implements ZeroArgFunction {
    public final int variant;
    public final LocalDatabase_Impl database;

    @Override // app.functions.ZeroArgFunction
    public final Object invoke() {
        // Values 0 to 5 map to specific classes; any other value, negatives included, yields a
        // PointOfSaleMapLoader.
        switch (this.variant) {
            case 0:
                return new CarwashLocationDao(this.database);
            case 1:
                return new SavedLocationDeleter(this.database);
            case 2:
                return new FuelingLocationDao(this.database);
            case 3:
                return new ZalriVanDao(this.database);
            case 4:
                return new SourceHolder(this.database);
            case 5:
                return new CostIndicationLoader(this.database);
            default:
                return new PointOfSaleMapLoader(this.database);
        }
    }

    public DaoProvider(LocalDatabase_Impl localDatabase_Impl, int i) {
        this.variant = i;
        this.database = localDatabase_Impl;
    }
}
