package app.time

/** The app's clock, which the composition root hands out as one shared object. */
class Clock
