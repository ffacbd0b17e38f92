package serialization.internal

/** Marks a Java class as serializable by the serializer its companion hands out. */
@Target(AnnotationTarget.CLASS)
annotation class SerializableType
