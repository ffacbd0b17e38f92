package annotations

/** androidx.annotation's Keep under the name the Notificare response models import. */
typealias Keep = androidx.annotation.Keep
