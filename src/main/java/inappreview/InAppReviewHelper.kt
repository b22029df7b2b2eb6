package inappreview

/** The Play in-app review launcher (reviewlaunch.ReviewLauncher), under the name the sheet imports. */
typealias InAppReviewHelper = reviewlaunch.ReviewLauncher
