package app.di

/** The composition root under the name its entry points cast to. */
typealias SingletonComponentImpl = SingletonComponent
