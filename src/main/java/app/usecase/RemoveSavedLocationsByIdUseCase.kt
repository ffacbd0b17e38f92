package app.usecase

import app.continuations.EntryRepository

/** Deletes the saved locations with the given ids; the repository then tells its listener. */
class RemoveSavedLocationsByIdUseCase(private val savedLocationsRepository: EntryRepository) {
    suspend operator fun invoke(ids: List<String>) = savedLocationsRepository.saveEntries(ids)

    suspend fun run(ids: List<String>) = invoke(ids)
}
