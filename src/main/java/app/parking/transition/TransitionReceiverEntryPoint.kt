package app.parking.transition

import nl.qualadex.one.data.transition.TransitionBroadcastReceiver

/** The receiver's entry point into the composition root: the singleton component itself. */
typealias TransitionBroadcastReceiverInjector = app.di.SingletonComponent

/** The receiver's injected repository, under the name the departure check reads it by. */
internal val TransitionBroadcastReceiver.parkingTransactionRepository get() = transitionHandler

/** The receiver's injected analytics, under the name the departure check reads it by. */
internal val TransitionBroadcastReceiver.analyticsEventManager get() = transitionRepository
