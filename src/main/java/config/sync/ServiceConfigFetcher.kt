/*
 * Exposes app.config3's ServiceConfigFetcher under the config.sync package name.
 */
package config.sync

typealias ServiceConfigFetcher = app.config3.ServiceConfigFetcher
