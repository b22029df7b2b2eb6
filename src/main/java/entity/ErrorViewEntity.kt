package entity

/** The error screen's view entity under the name the field editor imports. */
typealias ErrorViewEntity = app.cranberry.core.model.ErrorViewEntity
