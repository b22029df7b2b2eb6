package model

/** The forgot-password screen's state (screen.SectionView), under the name the screen imports. */
typealias SectionView = screen.SectionView
