package app.map

/**
 * The steps of the parking tutorial shown over the map (and, as its last step, over the demo
 * reminders screen). NONE shows no tutorial; each step's action moves to the next one.
 */
enum class ParkingTutorialState {
    NONE,
    START_SHOPPING,
    LOCATION_1,
    LOCATION_2,
    SEARCH,
    END_TIME,
    ADD_VEHICLE,
    END;

    companion object {
        /** The tutorial's first step, as the map starts it. */
        val INTRO: ParkingTutorialState get() = START_SHOPPING

        /** The reminders step that ends the tutorial. */
        val REMINDER: ParkingTutorialState get() = END
    }
}
