/*
 * Exposes the app's ZalriVan details, tariff and tariff DTO types here.
 */
package zalrivan

typealias ZalriVanDetailsDTO = app.zalrivan.ZalriVanDetailsDTO

typealias ZalriVanTariffDTO = app.zalrivan.ZalriVanTariffDTO

typealias TariffDTO = app.zalrivan.TariffDTO
