package profileview

/** The profile screen's view entity under the name ProfileState imports. */
typealias ProfileView = viewentity.ProfileView
