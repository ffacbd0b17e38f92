package app.events

/** One page of the charging delta: the locations and the total that the pagination reports. */
typealias ChargingEventMessage = Pair<List<app.charging.ZalriVanEntity>, Int>
