package app.parking

import java.util.concurrent.ThreadPoolExecutor
import kotlinx.coroutines.Job

// Waits for the job in the context, then releases every cached client, also when waiting fails.
suspend fun shutdownCoroutine(filters: ParkingFilters) {
    try {
        // Throws if the context holds no job, but the finally block still releases the clients.
        val job = filters.coroutineContext[kotlinx.coroutines.Job.Key]!! as Job
        job.X()
    } finally {
        shutdownExecutors(filters)
    }
}

private fun shutdownExecutors(filters: ParkingFilters) {
    filters.clients.entries.forEach { entry ->
        val value = entry.value as okhttp3.OkHttpClient
        value.b.a()
        (value.a.a() as ThreadPoolExecutor).shutdown()
    }
}
