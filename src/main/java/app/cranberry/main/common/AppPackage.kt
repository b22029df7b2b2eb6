/*
 * Pairs three messaging apps with their Android package name strings.
 */
package app.cranberry.main.common

enum class AppPackage(val packageName: String) {
    WHATSAPP("com.whatsapp"),
    INSTAGRAM("com.instagram.android"),
    MESSENGER("com.facebook.orca"),
}
