/*
 * Exposes the factory that MainActivity calls to create its injection component.
 */
package app.cranberry.main

interface MainComponentProvider {

    fun mainComponentFactory(): MainComponent.Factory
}
