/*
 * Exposes the factory that builds the public profile screen's injection component.
 */
package app.cranberry.main.profile

interface ComponentProvider {
    fun publicProfileComponentFactory(): PublicProfileComponent.Factory
}
