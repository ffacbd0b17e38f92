/*
 * Makes the fueling location DAO available in this package as FuelLocationDao.
 */
package app.fuel

typealias FuelLocationDao = app.dispatch2.FuelingLocationDao
