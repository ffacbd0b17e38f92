package app.fueling2

/** Placeholder location of PriceDTO.empty(): strings empty, not active. */
fun LocationDTO.Companion.empty() = LocationDTO(id = "", name = "", locationId = "", active = false, state = "")
