/*
 * Hands out the factory used to create a DevPanelComponent.
 */
package app.cranberry.dev_panel

interface DevPanelComponentProvider {
    fun devPanelComponentFactory(): DevPanelComponent.Factory
}
