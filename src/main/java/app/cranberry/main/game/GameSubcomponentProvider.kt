/*
 * Exposes a GameComponent factory to whatever code holds this provider.
 */
package app.cranberry.main.game

interface GameSubcomponentProvider {
    fun gameComponentFactory(): GameComponent.Factory
}
