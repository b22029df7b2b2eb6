package profilechild

/** The edit-profile screen's profile under the name ProfileState imports. */
typealias ProfileChildViewEntity = viewentity.ProfileChildViewEntity
