package j6

/** The sharing helper (sharing.ShareHelper), under the name the app-picker mapper imports. */
typealias AppUtils = sharing.ShareHelper
