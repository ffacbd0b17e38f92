package app.settings

import android.content.Context

/** The app-config data store under the name that the composition root uses. */
val Context.appConfigStore get() = appConfigDataStore

/** The biometric-login data store under the name that the composition root uses. */
val Context.biometricLoginStore get() = biometricLoginDataStore
