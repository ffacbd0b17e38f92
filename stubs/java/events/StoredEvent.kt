// Stand-in for the Notificare SDK, which no registry serves: its stored event row under the name
// that the event conversion reads it by.
package events

typealias StoredEvent = evententity.EntryTask
