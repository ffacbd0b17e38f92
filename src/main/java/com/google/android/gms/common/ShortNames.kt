package com.google.android.gms.common

/** Play services' "not available" exception (its int is the status code) under its shortened name. */
typealias e_2 = GooglePlayServicesNotAvailableException
