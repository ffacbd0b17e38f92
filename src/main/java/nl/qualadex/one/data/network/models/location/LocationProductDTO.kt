package nl.qualadex.one.data.network.models.location

typealias LocationProductDTO = app.fueling2.ProductDTO
